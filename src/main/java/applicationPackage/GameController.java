/*
 * Keeps the live obstacles in two structures that must stay in step: an ObstacleList that is
 * iterated by index, and a LayerManager that holds their sprites for drawing.
 * generateObstaclePattern maps a pattern number, a sub-step and a difficulty to fixed calls of
 * generateObstacleSpecified. That method spawns an obstacle just past the right screen edge when
 * EnviromentGenerator accepts the given map value. Each call to actEnemyLifeCycle then removes
 * obstacles that have left the screen from both structures and lets every remaining one act. One
 * instance is shared through getInstance, and its images stay null until
 * createConstantDomainImages is called.
 */
package applicationPackage;

import domainPackage.Location;
import domainPackage.Obstacle;
import domainPackage.ObstacleList;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;

//This class creates and updates the obstacles
public class GameController {
    
    //ObstacleList
    public ObstacleList obstacleList;
    
    //Obstacle
    public Obstacle obstacle;
    
    //Location
    public Location obstacleLoc;
    
    //LayerManager holding Obstacle list
    public LayerManager managerObstacle;
    
    //Obstacle types
    public Image obstacle1;
    /**
     * Filled by createConstantDomainImages from Constants.obstacleString1 to obstacleString3. They
     * are null from construction until then, and null again after clearConstantDomainImages.
     */
    public Image obstacle2;
    public Image obstacle3;
    
    //Explosion image
    public Image planeExplosion;
    
    //Holder for the single instance
    private static class GameControllerHolder {
        /**
         * The JVM initializes this nested class only when getInstance first reads INSTANCE. The
         * controller, with its list and layer manager, is therefore built on that first call and
         * only once.
         */
        private static final GameController INSTANCE =
                new GameController();
    }
    
    public static GameController getInstance() {
        return GameControllerHolder.INSTANCE;
    }
    
    /**
     * Starts with an empty obstacle list and an empty layer manager, and with every image
     * reference null. createConstantDomainImages must run before these images are read.
     */
    private GameController(){
        obstacleList = new ObstacleList();
        managerObstacle = new LayerManager();
        
        
        this.clearConstantDomainImages();
    }
    
    //Instantiate the images marked NULL before first to be used
    public void createConstantDomainImages(){
        
        // All four loads share one try block. An IOException on one load skips the loads after it
        // and leaves those fields unchanged (null after construction); the exception is only
        // printed.
        try {
            obstacle1 = Image.createImage(Constants.obstacleString1);
            obstacle2 = Image.createImage(Constants.obstacleString2);
            obstacle3 = Image.createImage(Constants.obstacleString3);
            
            planeExplosion = Image.createImage(Constants.playerExplosion);
        } catch (IOException e) {
            e.printStackTrace();
        }        
    }
    
    //Release the obstacle and explosion images
    public void clearConstantDomainImages(){
        // Dropping the references lets the images be garbage-collected once nothing else holds
        // them. createConstantDomainImages can load them again later.
        obstacle1 = null;
        obstacle2 = null;
        obstacle3 = null;
        
        planeExplosion = null;
    }
    
    //Create obstacle just beyond the right screen edge
    public void generateObstacleSpecified(int mapData, int mapRow, int obstacleLevel){
        // This is a local variable, so the public obstacle field is not changed by this method.
        Obstacle obstacle;
        
        // calculateTile decides from mapData whether this call spawns anything. When it returns
        // false, the method creates nothing and changes no state.
        if(EnviromentGenerator.getInstance().calculateTile(mapData) == true){
            
            obstacle = new Obstacle(obstacleLevel);
            // The obstacle goes into both obstacleList and managerObstacle. actEnemyLifeCycle
            // removes it from both together, so these two additions must stay paired.
            obstacleList.addEnemyPlane(obstacle);
            managerObstacle.append(obstacle.getUnitSprite());
            // X is 243.0, three pixels past X_HIGH_BOUND_240, so the obstacle starts off screen. Y
            // comes from getTileY(mapRow), and the width and height come from the sprite's frame.
            obstacle.setLocation(
                    new Location(243.0,
                    EnviromentGenerator.getInstance().getTileY(mapRow),
                    obstacle.getUnitSprite().getWidth(),
                    obstacle.getUnitSprite().getHeight()),obstacle.getUnitSprite());
        }
    }
    
    /**
     * Each if block matches one exact combination of patternIndex 1 to 11, ppIndex 1 or 2, and
     * difficultySelected 1 or 2, so at most one block runs per call. Arguments to
     * generateObstacleSpecified are in the order mapData, mapRow, obstacleLevel. ppIndex 2 has
     * blocks only for difficulty 2, and none for pattern 3. Those combinations, and any index
     * outside these ranges, create nothing.
     */
    public void generateObstaclePattern
            (int patternIndex, int ppIndex, int difficultySelected){
        
        //Cavern patterns
        if(patternIndex == 1
                && ppIndex == 1
                && difficultySelected == 1){
            this.generateObstacleSpecified
                    (8,
                    3,
                    3);
        }
        // At ppIndex 1, difficulty 2 repeats the difficulty 1 call. For patterns 3, 4, 9, 10 and
        // 11 it adds further obstacles, and for pattern 8 its second obstacle uses mapData 11
        // instead of 13.
        if(patternIndex == 1
                && ppIndex == 1
                && difficultySelected == 2){
            this.generateObstacleSpecified
                    (8,
                    3,
                    3);
        }
        if(patternIndex == 1
                && ppIndex == 2
                && difficultySelected == 2){
            this.generateObstacleSpecified
                    (4,
                    10,
                    2);
        }
        if(patternIndex == 2
                && ppIndex == 1
                && difficultySelected == 1){
            this.generateObstacleSpecified
                    (13,
                    8,
                    2);
        }
        if(patternIndex == 2
                && ppIndex == 1
                && difficultySelected == 2){
            this.generateObstacleSpecified
                    (13,
                    8,
                    2);
        }
        if(patternIndex == 2
                && ppIndex == 2
                && difficultySelected == 2){
            this.generateObstacleSpecified
                    (6,
                    3,
                    3);
        }
        if(patternIndex == 3
                && ppIndex == 1
                && difficultySelected == 1){
            this.generateObstacleSpecified
                    (3,
                    14,
                    1);
        }
        if(patternIndex == 3
                && ppIndex == 1
                && difficultySelected == 2){
            this.generateObstacleSpecified
                    (3,
                    14,
                    1);
            // Example: pattern 3, ppIndex 1, difficulty 2 requests a level 1 obstacle on row 14
            // and a level 3 obstacle on row 3. Each is still subject to its own calculateTile
            // check.
            this.generateObstacleSpecified
                    (14,
                    3,
                    3);
        }
        if(patternIndex == 4
                && ppIndex == 1
                && difficultySelected == 1){
            this.generateObstacleSpecified
                    (4,
                    17,
                    2);
        }
        if(patternIndex == 4
                && ppIndex == 1
                && difficultySelected == 2){
            // Pattern 4 at ppIndex 1 and difficulty 2 is the only combination that requests three
            // obstacles in one call.
            this.generateObstacleSpecified
                    (4,
                    17,
                    2);
            this.generateObstacleSpecified
                    (8,
                    6,
                    2);
            this.generateObstacleSpecified
                    (12,
                    3,
                    1);
        }
        if(patternIndex == 4
                && ppIndex == 2
                && difficultySelected == 2){
            this.generateObstacleSpecified
                    (12,
                    14,
                    2);
        }
        if(patternIndex == 5
                && ppIndex == 1
                && difficultySelected == 1){
            this.generateObstacleSpecified
                    (12,
                    0,
                    3);
        }
        if(patternIndex == 5
                && ppIndex == 1
                && difficultySelected == 2){
            this.generateObstacleSpecified
                    (12,
                    0,
                    3);
        }
        if(patternIndex == 5
                && ppIndex == 2
                && difficultySelected == 2){
            this.generateObstacleSpecified
                    (2,
                    8,
                    2);
        }
        if(patternIndex == 6
                && ppIndex == 1
                && difficultySelected == 1){
            this.generateObstacleSpecified
                    (15,
                    14,
                    2);
        }
        if(patternIndex == 6
                && ppIndex == 1
                && difficultySelected == 2){
            this.generateObstacleSpecified
                    (15,
                    14,
                    2);
        }
        if(patternIndex == 6
                && ppIndex == 2
                && difficultySelected == 2){
            this.generateObstacleSpecified
                    (12,
                    14,
                    2);
        }
        if(patternIndex == 7
                && ppIndex == 1
                && difficultySelected == 1){
            this.generateObstacleSpecified
                    (2,
                    14,
                    1);
        }
        if(patternIndex == 7
                && ppIndex == 1
                && difficultySelected == 2){
            this.generateObstacleSpecified
                    (2,
                    14,
                    1);
        }
        if(patternIndex == 7
                && ppIndex == 2
                && difficultySelected == 2){
            this.generateObstacleSpecified
                    (7,
                    0,
                    3);
        }
        if(patternIndex == 8
                && ppIndex == 1
                && difficultySelected == 1){
            this.generateObstacleSpecified
                    (7,
                    8,
                    2);
            this.generateObstacleSpecified
                    (13,
                    0,
                    3);
        }
        if(patternIndex == 8
                && ppIndex == 1
                && difficultySelected == 2){
            this.generateObstacleSpecified
                    (7,
                    8,
                    2);
            // Because mapData here is 11 rather than the 13 used at difficulty 1, this second
            // obstacle depends on a different calculateTile result.
            this.generateObstacleSpecified
                    (11,
                    0,
                    3);
        }
        if(patternIndex == 8
                && ppIndex == 2
                && difficultySelected == 2){
            // This is the only ppIndex 2 step that requests two obstacles; every other ppIndex 2
            // step requests one.
            this.generateObstacleSpecified
                    (6,
                    5,
                    3);
            this.generateObstacleSpecified
                    (8,
                    14,
                    1);
        }
        if(patternIndex == 9
                && ppIndex == 1
                && difficultySelected == 1){
            this.generateObstacleSpecified
                    (10,
                    7,
                    2);
        }
        if(patternIndex == 9
                && ppIndex == 1
                && difficultySelected == 2){
            this.generateObstacleSpecified
                    (10,
                    7,
                    2);
            this.generateObstacleSpecified
                    (15,
                    14,
                    2);
        }
        if(patternIndex == 9
                && ppIndex == 2
                && difficultySelected == 2){
            this.generateObstacleSpecified
                    (8,
                    4,
                    3);
        }
        if(patternIndex == 10
                && ppIndex == 1
                && difficultySelected == 1){
            this.generateObstacleSpecified
                    (6,
                    4,
                    3);
        }
        if(patternIndex == 10
                && ppIndex == 1
                && difficultySelected == 2){
            this.generateObstacleSpecified
                    (6,
                    4,
                    3);
            this.generateObstacleSpecified
                    (12,
                    9,
                    1);
        }
        if(patternIndex == 10
                && ppIndex == 2
                && difficultySelected == 2){
            this.generateObstacleSpecified
                    (4,
                    13,
                    2);
        }
        if(patternIndex == 11
                && ppIndex == 1
                && difficultySelected == 1){
            this.generateObstacleSpecified
                    (6,
                    14,
                    1);
        }
        if(patternIndex == 11
                && ppIndex == 1
                && difficultySelected == 2){
            this.generateObstacleSpecified
                    (6,
                    14,
                    1);
            this.generateObstacleSpecified
                    (7,
                    5,
                    3);
        }
        if(patternIndex == 11
                && ppIndex == 2
                && difficultySelected == 2){
            this.generateObstacleSpecified
                    (3,
                    8,
                    2);
        }
        
    }//end generateObstaclePattern(int, int, int)
    
    //Life cycle for each obstacle drawn on screen
    public void actEnemyLifeCycle(){
        
        //We also remove obstacles that have gone from screen
        for(int i = obstacleList.getNoItems() - 1; i >= 0; --i){
            
            // The loop runs from the last index down, so deleting index i only shifts entries
            // already visited. An obstacle is culled once it is more than its width outside 0..240
            // or more than its height outside 0..320. For example, at width 20, x = -21 is removed
            // while x = -20 still acts, and a fresh spawn at x 243 is kept unless its width is
            // under 3. Its sprite is removed from the layer manager before the list entry is
            // deleted, because the sprite is found through that index. Culled obstacles do not act
            // on this pass.
            if(obstacleList.retrieveEnemyPlane(i).getLocation().getX() >
            Constants.X_HIGH_BOUND_240 +
            obstacleList.retrieveEnemyPlane(i).getLocation().getWidth()
            || obstacleList.retrieveEnemyPlane(i).getLocation().getX() <
            Constants.X_LOW_BOUND -
            obstacleList.retrieveEnemyPlane(i).getLocation().getWidth()
            || obstacleList.retrieveEnemyPlane(i).getLocation().getY() >
            Constants.Y_HIGH_BOUND_320 +
            obstacleList.retrieveEnemyPlane(i).getLocation().getHeight()
            || obstacleList.retrieveEnemyPlane(i).getLocation().getY() <
            Constants.Y_LOW_BOUND -
            obstacleList.retrieveEnemyPlane(i).getLocation().getHeight()){
                
                //Remove it from the manager list
                managerObstacle.remove(obstacleList.retrieveEnemyPlane(i).getUnitSprite());
                
                //Remove it from the Obstacle list
                obstacleList.deleteEnemyPlaneByIndex(i);
            } else {
                //Let Obstacle act on his life cycle
                obstacleList.retrieveEnemyPlane(i).act();
            }//end if
        }//end for
    }//end actEnemyLifeCycle
    
}//end GameController
