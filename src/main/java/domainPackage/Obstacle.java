package domainPackage;

import applicationPackage.Constants;
import applicationPackage.EnviromentGenerator;
import applicationPackage.GameController;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

//This class is used
//for a single obstacle in the cavern
public class Obstacle {
    
    //Sprite drawn for the obstacle
    private Sprite unitSprite;
    
    /**
     * This stays null until setLocation runs, so act must not be called before then.
     */
    private Location location = null;
    
    public Obstacle(int obstacleLevel){
        
        // The image is read now, so createConstantDomainImages must already have run.
        unitSprite = new Sprite(getLevelImage(obstacleLevel));
        
    }//end Obstacle(int)
    
    //Returns the image loaded by GameController for the level
    private static Image getLevelImage(int obstacleLevel){
        
        switch(obstacleLevel){
            
        case Constants.obstacle1:
            return GameController.getInstance().obstacle1;
            
        case Constants.obstacle2:
            return GameController.getInstance().obstacle2;
            
        // Any level other than obstacle1 or obstacle2 gets the obstacle3 image.
        default:
            return GameController.getInstance().obstacle3;
        }//end switch
        
    }//end getLevelImage
    
    public Sprite getUnitSprite(){
        
        return unitSprite;
        
    }//end getUnitSprite
    
    public void setLocation(Location l, Sprite s){
        
        location = l;
        // The cast truncates toward zero: x of -0.5 places the sprite at 0.
        s.setPosition((int)(l.getX()), (int)(l.getY()));
        
    }//end setLocation
    
    public Location getLocation(){
        
        return location;
        
    }//end getLocation
    
    //Moves left with the scrolling cavern
    public void act(){
        
        // Obstacles move by the same scrollStep as the cavern, so they stay fixed to it.
        location.setX(location.getX() -
                EnviromentGenerator.scrollStep);
        this.setLocation(location, unitSprite);
        
    }//end act
    
}//end Obstacle
