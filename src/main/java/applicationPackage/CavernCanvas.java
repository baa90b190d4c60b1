package applicationPackage;

import domainPackage.UserPlane;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

//This class runs the game loop
//and draws the cavern, the obstacles and the dragons
public class CavernCanvas extends GameCanvas implements Runnable {
    
    //Time of one frame in milliseconds
    private static final int frameDelay = 50;
    
    //Pixels the dragons move each frame
    private static final int dragonSpeed = 3;
    
    //Difficulty chosen from the list
    private int difficultySelected;
    
    //Explosion played after a crash, null while flying
    public Sprite explosion = null;
    
    //State of the game loop
    private boolean running = false;
    
    public CavernCanvas(int difficultySelected){
        
        // Passing false keeps the usual key events. The loop reads held keys through getKeyStates
        // either way.
        super(false);
        this.setFullScreenMode(true);
        this.difficultySelected = difficultySelected;
        
    }//end CavernCanvas(int)
    
    //Starts the game loop
    public void start(){
        
        running = true;
        // Every call starts another thread on this canvas, so calling start twice runs two game
        // loops at once.
        new Thread(this).start();
        
    }//end start
    
    //Stops the game loop
    public void stop(){
        
        // The loop checks this flag only between frames, so the frame in progress and its sleep
        // finish first.
        running = false;
        
    }//end stop
    
    public void run(){
        
        // GameCanvas draws into one off-screen buffer, so the Graphics is fetched once.
        // flushGraphics then copies the buffer to the screen.
        Graphics g = this.getGraphics();
        
        while(running){
            this.frame(this.getKeyStates());
            this.draw(g);
            this.flushGraphics();
            
            try {
                // The sleep adds to the time spent in frame and draw, so the game runs at 20
                // frames per second at most.
                Thread.sleep(frameDelay);
            } catch (InterruptedException e) {
                // An interrupt does not end the loop. Only stop does.
                e.printStackTrace();
            }
        }//end while
        
    }//end run
    
    //One frame of the game for the keys held down
    public void frame(int keyStates){
        UserPlane userPlane = UserPlane.getInstance();
        GameController gameController = GameController.getInstance();
        EnviromentGenerator enviroment = EnviromentGenerator.getInstance();
        Sprite dragon;
        
        // While the explosion plays, keys are ignored and the dragons stay where they crashed.
        if(explosion == null){
            userPlane.setDirection(getDirection(keyStates));
            userPlane.setSpeed(dragonSpeed);
            
            for(int i = 0; i < userPlane.spriteDragon.size(); i++){
                dragon = (Sprite)userPlane.spriteDragon.elementAt(i);
                userPlane.move(dragon, userPlane.getLocation(dragon));
                dragon.nextFrame();
            }//end for
        }//end if
        
        // Scrolling and obstacles keep going during the explosion, so the cavern never pauses.
        enviroment.scroll();
        gameController.generateObstaclePattern
                (enviroment.getPatternIndex(),
                enviroment.getScreenIndex(),
                difficultySelected);
        gameController.actEnemyLifeCycle();
        
        // The crash check runs after the obstacles have moved, so it tests this frame's positions.
        if(explosion == null){
            this.checkCrash(userPlane, gameController);
        } else if(explosion.getFrame() ==
                explosion.getFrameSequenceLength() - 1){
            //Explosion played, the dragons come back
            explosion = null;
            // This replaces the dragon sprites, so references to old elements of spriteDragon go
            // stale.
            userPlane.planeResurrect();
        } else {
            explosion.nextFrame();
        }//end if
        
    }//end frame
    
    //Starts the explosion where a dragon hit an obstacle
    private void checkCrash(UserPlane userPlane,
            GameController gameController){
        Sprite dragon;
        
        // The first hit found wins. Only one explosion starts, at that dragon, and the other
        // dragons are not checked.
        for(int i = 0; i < userPlane.spriteDragon.size(); i++){
            dragon = (Sprite)userPlane.spriteDragon.elementAt(i);
            
            for(int j = 0; j < gameController.obstacleList.getNoItems(); j++){
                // With false, collidesWith compares bounding rectangles, not opaque pixels.
                if(dragon.collidesWith(gameController.obstacleList.
                        retrieveEnemyPlane(j).getUnitSprite(), false)){
                    // The image is a horizontal strip of planeExplosionCount equal frames, so each
                    // frame is that fraction of the image's width.
                    explosion = new Sprite(gameController.planeExplosion,
                            gameController.planeExplosion.getWidth() /
                            Constants.planeExplosionCount,
                            gameController.planeExplosion.getHeight());
                    explosion.setFrameSequence
                            (Constants.planeExplosionSequence);
                    explosion.setPosition(dragon.getX(), dragon.getY());
                    return;
                }//end if
            }//end for
        }//end for
        
    }//end checkCrash
    
    //Returns the player direction for the keys held down
    private static int getDirection(int keyStates){
        boolean up = (keyStates & UP_PRESSED) != 0;
        boolean down = (keyStates & DOWN_PRESSED) != 0;
        boolean left = (keyStates & Constants.LEFT_PRESSED) != 0;
        boolean right = (keyStates & Constants.RIGHT_PRESSED) != 0;
        
        // Diagonals are checked first. With opposite keys held, up beats down and left beats
        // right: up, down and right held give F_RIGHT.
        if(up && left){
            return Constants.F_LEFT;
        } else if(up && right){
            return Constants.F_RIGHT;
        } else if(down && left){
            return Constants.B_LEFT;
        } else if(down && right){
            return Constants.B_RIGHT;
        } else if(up){
            return Constants.FORWARD;
        } else if(down){
            return Constants.BACKWARD;
        } else if(left){
            return Constants.LEFT;
        } else if(right){
            return Constants.RIGHT;
        }//end if
        
        return Constants.IDLE;
    }//end getDirection
    
    //Draws the background, the obstacles and the dragons
    private void draw(Graphics g){
        UserPlane userPlane = UserPlane.getInstance();
        
        // The buffer still holds the previous frame, so it is cleared first.
        g.setColor(0x000000);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        
        // Obstacles are painted before the dragons, so dragons appear on top.
        GameController.getInstance().managerObstacle.paint(g, 0, 0);
        
        if(explosion == null){
            for(int i = 0; i < userPlane.spriteDragon.size(); i++){
                ((Sprite)userPlane.spriteDragon.elementAt(i)).paint(g);
            }//end for
        } else {
            // During the explosion only the explosion is drawn, not the dragons.
            explosion.paint(g);
        }//end if
        
    }//end draw
    
}//end CavernCanvas
