package applicationPackage;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

//This class starts the game:
//a list of the difficulties, then the cavern
public class GameMIDlet extends MIDlet implements CommandListener {
    
    //Canvas of the game, null until a difficulty is chosen
    private CavernCanvas canvas = null;
    
    /**
     * This runs again on resume, so the images are loaded again and the difficulty list is shown
     * anew.
     */
    public void startApp(){
        List difficultyList;
        
        // Obstacle and explosion sprites take their images from GameController, so the images must
        // be loaded before a game starts.
        GameController.getInstance().createConstantDomainImages();
        
        //Difficulty 1 and 2 in the order of the list
        difficultyList = new List(null, List.IMPLICIT,
                new String[] {Constants.stringEasy, Constants.stringHard},
                null);
        difficultyList.setCommandListener(this);
        Display.getDisplay(this).setCurrent(difficultyList);
        
    }//end startApp
    
    /**
     * Pausing does not stop the game loop.
     */
    public void pauseApp(){
    }//end pauseApp
    
    public void destroyApp(boolean unconditional){
        
        if(canvas != null){
            canvas.stop();
        }//end if
        GameController.getInstance().clearConstantDomainImages();
        
    }//end destroyApp
    
    //Starts the game at the chosen difficulty
    public void commandAction(Command c, Displayable d){
        
        // Only a selection from the implicit list starts a game. Other commands are ignored.
        if(c == List.SELECT_COMMAND){
            //One game loop at a time: a list shown again on resume
            //must not leave the previous game running
            if(canvas != null){
                canvas.stop();
            }//end if
            // Index 0, Easy, becomes difficulty 1. Index 1, Hard, becomes difficulty 2.
            canvas = new CavernCanvas(((List)d).getSelectedIndex() + 1);
            Display.getDisplay(this).setCurrent(canvas);
            canvas.start();
        }//end if
        
    }//end commandAction
    
}//end GameMIDlet
