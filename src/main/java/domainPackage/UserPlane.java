/*
 * Holds the single player object: three dragon sprites that are animated and moved as a group,
 * plus the speed, direction and state values that drive their motion. The constructor loads three
 * player images and cuts each into eight-frame sprites. It then copies those sprites into the
 * spriteDragon vector and places the copies in a staggered group at the left edge. planeResurrect
 * repeats that build from freshly loaded images. move shifts a given Location by the current speed
 * along the current direction and repositions the given sprite; speed starts at 0, so nothing
 * moves until setSpeed gives a nonzero value.
 */
package domainPackage;

import applicationPackage.Constants;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

//This class is used
//for the player navigation
public class UserPlane {
    
    //Game variables associated with states of the player
    
    //Holders for image types used by player
    public Image imageDragon1;
    public Image imageDragon2;
    public Image imageDragon3;
    
    //Holders for sprites used by player
    public Sprite spriteDragon1;
    /**
     * These three sprites act as templates. The vector holds copies of them, so the sprites that
     * are positioned and animated are the vector elements, not these fields.
     */
    public Sprite spriteDragon2;
    public Sprite spriteDragon3;
    
    //Holder for sprites
    public Vector spriteDragon;
    
    //The sequence by which the sprites are drawn
    private int[] frameSequence = {0,1,2,3,4,5};
    
    //State of the player
    public int userState;
    
    /**
     * Scratch Location reused while each sprite is placed. setLocation only copies its coordinates
     * into the sprite, so later changes to this object move nothing.
     */
    private Location location = null;
    
    /**
     * Starts at 0, so move leaves every sprite in place until setSpeed is given a nonzero value.
     */
    private int speed = 0;
    
    private int direction = Constants.IDLE;
    
    //Holder for the single instance
    private static class UserPlaneHolder {
        /**
         * Built on the first getInstance call, which is also when the three player images are
         * loaded.
         */
        private static final UserPlane INSTANCE = new UserPlane();
    }
    
    public static UserPlane getInstance() {
        return UserPlaneHolder.INSTANCE;
    }
    
    /**
     * If an image fails to load, loadImage returns null. createSprite then throws
     * NullPointerException when it reads that image's width.
     */
    private UserPlane(){
        
        //Load the player images
        imageDragon1 = loadImage(Constants.playerString1);
        // The second image comes from playerString3 and the third from playerString2, so field
        // numbers and path numbers differ for these two.
        imageDragon2 = loadImage(Constants.playerString3);
        imageDragon3 = loadImage(Constants.playerString2);
        
        //Initialize plane sprites
        spriteDragon1 = createSprite(this.imageDragon1);
        spriteDragon2 = createSprite(this.imageDragon2);
        spriteDragon3 = createSprite(this.imageDragon3);
        
        // Must exist before fillDragonVector, which inserts into it. The copies then receive
        // frameSequence, which steps through frames 0 to 5 of each sprite's eight.
        spriteDragon = new Vector();
        
        //This is for animating the user plane
        this.fillDragonVector();
        ((Sprite)spriteDragon.elementAt(0)).setFrameSequence(frameSequence);
        ((Sprite)spriteDragon.elementAt(1)).setFrameSequence(frameSequence);
        ((Sprite)spriteDragon.elementAt(2)).setFrameSequence(frameSequence);
        
        //Initialize default locations at leftmost screen
        location = new Location
                (Constants.X_LOW_BOUND + 2 * this.spriteDragon3.getWidth(),
                160 - 2 * this.spriteDragon1.getHeight(),
                this.spriteDragon1.getWidth(),
                this.spriteDragon1.getHeight());
        // Start layout, with w taken from the third and second template widths and h from the
        // first template's height: element 0 at (2w, 160 - 2h), element 1 at (w, 160 - 2h + 22),
        // element 2 at (0, 160 - 2h). With 30 by 20 frames these are (60,120), (30,142) and
        // (0,120).
        this.setLocation
                (location, (Sprite)spriteDragon.elementAt(0));
        
        location = new Location
                (Constants.X_LOW_BOUND + this.spriteDragon2.getWidth(),
                160 - 2 * this.spriteDragon1.getHeight() +
                22,
                this.spriteDragon1.getWidth(),
                this.spriteDragon1.getHeight());
        this.setLocation
                (location, (Sprite)spriteDragon.elementAt(1));
        
        location = new Location
                (Constants.X_LOW_BOUND,
                160 - 2 * this.spriteDragon1.getHeight(),
                this.spriteDragon1.getWidth(),
                this.spriteDragon1.getHeight());
        this.setLocation
                (location, (Sprite)spriteDragon.elementAt(2));
        
        //Initialize starting direction
        this.setDirection(Constants.IDLE);
        
    }//end UserPlane()
    
    /**
     * Inserts at index 0 in reverse order, so the vector ends up holding copies of spriteDragon1,
     * 2 and 3 at indices 0, 1 and 2. Each Sprite(Sprite) copy takes the source's image, frames and
     * position. Calling this without emptyDragonVector first pushes the earlier copies to index 3
     * and above.
     */
    public void fillDragonVector(){
        
        spriteDragon.insertElementAt(new Sprite(spriteDragon3), 0);
        spriteDragon.insertElementAt(new Sprite(spriteDragon2), 0);
        spriteDragon.insertElementAt(new Sprite(spriteDragon1), 0);
        
    }//end fillDragonVector
    
    public void emptyDragonVector(){
        
        // Only clears the vector; the template fields keep their sprites.
        spriteDragon.removeAllElements();
        
    }//end emptyDragonVector
    
    /**
     * Each frame is the full image height and one eighth of the image width (playerMovementCount);
     * a 240 by 30 image gives eight 30 by 30 frames. The Sprite constructor throws
     * IllegalArgumentException when the image width is not a whole multiple of the frame width.
     */
    private static Sprite createSprite(Image img){
        
        return new Sprite(img,
                img.getWidth() / Constants.playerMovementCount,
                img.getHeight());
    }//end createSprite
    
    //Methods for the state of the plane
    
    public int getUserState(){
        
        return userState;//returns the state of the plane
    }//end getUserState
    
    public void setUserState(int userState){
        this.userState = userState;
    }//end setUserState
    
    //Methods for creation and destruction of planes
    
    //Resurrect the player
    public void planeResurrect(){
        
        // Rebuilds the templates from freshly loaded images, with the same path order as the
        // constructor, then replaces the vector contents. Sprites fetched from the vector earlier
        // are no longer the ones it holds, and the imageDragon fields keep their earlier images.
        spriteDragon1 =
                createSprite(loadImage(Constants.playerString1));
        spriteDragon2 =
                createSprite(loadImage(Constants.playerString3));
        spriteDragon3 =
                createSprite(loadImage(Constants.playerString2));
        
        //Empty contents of vector
        this.emptyDragonVector();
        //Add new sprites to vector
        this.fillDragonVector();
        
        //This is for animating the player
        ((Sprite)spriteDragon.elementAt(0)).setFrameSequence(frameSequence);
        ((Sprite)spriteDragon.elementAt(1)).setFrameSequence(frameSequence);
        ((Sprite)spriteDragon.elementAt(2)).setFrameSequence(frameSequence);
        
        //Initialize default locations at leftmost screen
        location = new Location
                (Constants.X_LOW_BOUND + 2 * this.spriteDragon3.getWidth(),
                160 - 3 * this.spriteDragon1.getHeight(),
                this.spriteDragon1.getWidth(),
                this.spriteDragon1.getHeight());
        // Same layout as the constructor, but one sprite height higher: y is 160 - 3h instead of
        // 160 - 2h, which gives 100 instead of 120 for 20-pixel frames.
        this.setLocation(location, (Sprite)spriteDragon.elementAt(0));
        
        location = new Location
                (Constants.X_LOW_BOUND + this.spriteDragon2.getWidth(),
                160 - 3 * this.spriteDragon1.getHeight() +
                22,
                this.spriteDragon1.getWidth(),
                this.spriteDragon1.getHeight());
        this.setLocation(location, (Sprite)spriteDragon.elementAt(1));
        
        location = new Location
                (Constants.X_LOW_BOUND,
                160 - 3 * this.spriteDragon1.getHeight(),
                this.spriteDragon1.getWidth(),
                this.spriteDragon1.getHeight());
        this.setLocation(location, (Sprite)spriteDragon.elementAt(2));
        
    }//end planeResurrect
    
    //Methods for motion of plane
    
    //Sets speed
    public void setSpeed(int speed){
        
        this.speed = speed;
        
    }//end setSpeed
    
    //Returns current speed
    public int getSpeed(){
        
        return speed;
        
    }//end getSpeed
    
    //Sets direction of plane
    public void setDirection(int direction){
        
        // Takes one of the Constants direction codes. A value that move has no case for, such as
        // T_USER, D_USER or F_RIGHT_X, leaves both the Location and the sprite unchanged.
        this.direction = direction;
        
    }//end setDirection
    
    //Returns current direction
    public int getDirection(){
        
        return direction;
        
    }//end getDirection
    
    public void setLocation(Location l, Sprite s){
        
        // If the Location holds fractional values, the int casts truncate toward zero: 12.7 puts
        // the sprite at 12, and -0.5 puts it at 0. Only x and y are used.
        s.setPosition((int)(l.getX()), (int)(l.getY()));
        
    }//end setLocation
    
    public Location getLocation(Sprite s){
        
        // Returns a new Location built from the sprite's current position and frame size. Changing
        // it does not move the sprite until it is passed to setLocation or move.
        return new Location(s.getX(), s.getY(),
                s.getWidth(), s.getHeight());
        
    }//end getLocation
    
    private static Image loadImage(String filename){
        
        // Returns null when the resource cannot be read; the IOException is only printed.
        Image img = null;
        try{
            img = Image.createImage(filename);
        }
        catch(IOException e){
            e.printStackTrace();
        }
        return img;
        
    }//end loadImage
    
    public void move(Sprite playerSprite,
            Location playerLoc){
        
        // Directions are screen-relative: forward decreases y and backward increases it, left
        // decreases x and right increases it. playerLoc is changed in place and then copied to the
        // sprite. For example, at speed 4, F_RIGHT from (50,100) gives (54,96).
        switch(this.getDirection()){
            
        case Constants.IDLE:
            // Adding 0 still rewrites the sprite position from playerLoc, so IDLE moves the sprite
            // to whatever the Location holds.
            playerLoc.setX(playerLoc.getX() +
                    0);
            playerLoc.setY(playerLoc.getY() +
                    0);
            this.setLocation
                    (playerLoc, playerSprite);            
            break;
            
        case Constants.FORWARD: //forward
            playerLoc.setY(playerLoc.getY() -
                    this.getSpeed());
            this.setLocation
                    (playerLoc, playerSprite);
            break;
            
        case Constants.BACKWARD: //backward
            playerLoc.setY(playerLoc.getY() +
                    this.getSpeed());
            this.setLocation
                    (playerLoc, playerSprite);
            break;
            
        case Constants.LEFT: //left
            playerLoc.setX(playerLoc.getX() -
                    this.getSpeed());
            this.setLocation
                    (playerLoc, playerSprite);
            break;
            
        case Constants.RIGHT: //right
            playerLoc.setX(playerLoc.getX() +
                    this.getSpeed());
            this.setLocation
                    (playerLoc, playerSprite);
            break;
            
        case Constants.F_LEFT: //forward left
            playerLoc.setY(playerLoc.getY() -
                    this.getSpeed());
            playerLoc.setX(playerLoc.getX() -
                    this.getSpeed());
            this.setLocation
                    (playerLoc, playerSprite);
            break;
            
        case Constants.F_RIGHT: //forward right
            playerLoc.setY(playerLoc.getY() -
                    this.getSpeed());
            playerLoc.setX(playerLoc.getX() +
                    this.getSpeed());
            this.setLocation
                    (playerLoc, playerSprite);
            break;
            
        // Only the horizontal step doubles here: at speed 3 this moves up 3 and left 6.
        case Constants.F_LEFT_X: //forward left
            playerLoc.setY(playerLoc.getY() -
                    this.getSpeed());
            playerLoc.setX(playerLoc.getX() -
                    2 * this.getSpeed());
            this.setLocation
                    (playerLoc, playerSprite);
            break;
            
        case Constants.B_LEFT: //backward left
            playerLoc.setY(playerLoc.getY() +
                    this.getSpeed());
            playerLoc.setX(playerLoc.getX() -
                    this.getSpeed());
            this.setLocation
                    (playerLoc, playerSprite);
            break;
            
        case Constants.B_RIGHT: //backward right
            playerLoc.setY(playerLoc.getY() +
                    this.getSpeed());
            playerLoc.setX(playerLoc.getX() +
                    this.getSpeed());
            this.setLocation
                    (playerLoc, playerSprite);
            break;
            
        // Here the vertical step doubles instead: at speed 3 this moves down 6 and left 3.
        // B_LEFT_Y and B_RIGHT_Y below double the horizontal step.
        case Constants.B_LEFT_X: //backward left
            playerLoc.setY(playerLoc.getY() +
                    2 * this.getSpeed());
            playerLoc.setX(playerLoc.getX() -
                    this.getSpeed());
            this.setLocation
                    (playerLoc, playerSprite);
            break;
            
        case Constants.B_RIGHT_X: //backward right
            playerLoc.setY(playerLoc.getY() +
                    2 * this.getSpeed());
            playerLoc.setX(playerLoc.getX() +
                    this.getSpeed());
            this.setLocation
                    (playerLoc, playerSprite);
            break;
            
        case Constants.B_LEFT_Y: //backward left
            playerLoc.setY(playerLoc.getY() +
                    this.getSpeed());
            playerLoc.setX(playerLoc.getX() -
                    2 * this.getSpeed());
            this.setLocation
                    (playerLoc, playerSprite);
            break;
            
        case Constants.B_RIGHT_Y: //backward right
            playerLoc.setY(playerLoc.getY() +
                    this.getSpeed());
            playerLoc.setX(playerLoc.getX() +
                    2 * this.getSpeed());
            this.setLocation
                    (playerLoc, playerSprite);
            break;
        }//end switch
        
    }//end move
    
}//end UserPlane
