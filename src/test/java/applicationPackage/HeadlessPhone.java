package applicationPackage;

//Starts the game's MIDlet on MicroEmulator's large device,
//headless, so that MIDP images and canvases work in tests
public class HeadlessPhone {
    
    public static void start(){
        // With the system class loader, the MIDlet and the tests share the same classes and
        // therefore the same singletons.
        org.microemu.app.Headless.main(new String[] {"--usesystemclassloader",
                "--device", "org/microemu/device/large/device.xml",
                "applicationPackage.GameMIDlet"});
    }
}
