/*
 * Runs the MIDlet on the headless phone and counts live game loops by finding CavernCanvas.run in
 * every thread's stack. It checks that choosing a difficulty again after a pause and resume leaves
 * one loop, and that destroying the MIDlet leaves none.
 */
package applicationPackage;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

//Choosing a difficulty in the game's MIDlet
public class GameMIDletTest {
    
    //Threads that run a game loop
    private static int gameLoops(){
        int loops = 0;
        for(StackTraceElement[] stack : Thread.getAllStackTraces().values()){
            for(StackTraceElement call : stack){
                if(call.getClassName().equals(CavernCanvas.class.getName())
                        && call.getMethodName().equals("run")){
                    loops++;
                }
            }
        }
        return loops;
    }
    
    //Waits for the difficulty list that the MIDlet shows
    private static Displayable shownList(GameMIDlet midlet) throws Exception {
        // Polls in 10 ms steps until the display shows a List, since a setCurrent call need not
        // take effect at once.
        while(!(Display.getDisplay(midlet).getCurrent() instanceof List)){
            Thread.sleep(10);
        }
        return Display.getDisplay(midlet).getCurrent();
    }
    
    @Test
    public void choosingAgainAfterResumeRunsOneGameLoop() throws Exception {
        HeadlessPhone.start();
        GameMIDlet midlet = (GameMIDlet)MIDletBridge.getCurrentMIDlet();
        MIDletAccess phone = MIDletBridge.getMIDletAccess(midlet);
        
        // Selected index 0 gives difficulty 1 and starts the first loop.
        midlet.commandAction(List.SELECT_COMMAND, shownList(midlet));
        
        //Paused and resumed: the list again, and a difficulty chosen again
        phone.pauseApp();
        phone.startApp();
        midlet.commandAction(List.SELECT_COMMAND, shownList(midlet));
        // Half a second lets the stopped loop finish its 50 ms sleep and leave run before the
        // threads are counted.
        Thread.sleep(500);
        assertEquals(1, gameLoops());
        
        phone.destroyApp(true);
        Thread.sleep(500);
        assertEquals(0, gameLoops());
    }
}
