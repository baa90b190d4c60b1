/*
 * Drives GameController as the game loop does, one scroll step and then a pattern request, and
 * checks which obstacles appear, where they appear, and how the life cycle moves and drops them.
 * Both singletons keep their state between tests, so each test scrolls to the screen it needs and
 * the setup empties the obstacle list and the layer manager.
 */
package applicationPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import domainPackage.Obstacle;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

//Obstacle images, patterns and life cycle through GameController
public class GameControllerTest {
    
    private GameController controller = GameController.getInstance();
    
    private EnviromentGenerator enviroment = EnviromentGenerator.getInstance();
    
    //Frames the cavern takes to scroll one tile column
    private static final int framesPerColumn =
            Constants.tileXWidth / EnviromentGenerator.scrollStep;
    
    //Starts the game's MIDlet on a headless phone
    @BeforeClass
    public static void startPhone(){
        HeadlessPhone.start();
    }
    
    @Before
    public void clearObstacles(){
        // Loaded first because imagesLoadAndRelease clears the images, and obstacles built later
        // take theirs from the controller.
        controller.createConstantDomainImages();
        while(controller.obstacleList.getNoItems() > 0){
            // Each sprite leaves the layer manager as well as the list, always at index 0 while
            // the list shrinks, so the size checks start from zero.
            controller.managerObstacle.remove
                    (controller.obstacleList.retrieveEnemyPlane(0).getUnitSprite());
            controller.obstacleList.deleteEnemyPlaneByIndex(0);
        }
    }
    
    //Scrolls to the first frame of a screen of a pattern
    private void scrollTo(int patternIndex, int ppIndex){
        // The do-while scrolls at least one step, so a start already on the target goes a full
        // lap. It stops on column 0 of the wanted screen and creates none of the obstacles it
        // passes.
        do {
            enviroment.scroll();
        } while(enviroment.getPatternIndex() != patternIndex
                || enviroment.getScreenIndex() != ppIndex
                || !enviroment.calculateTile(0));
    }
    
    //Plays frames of the cavern as the game loop does
    private void play(int frames, int difficulty){
        // Scrolls and then generates, as frame does, but runs no life cycle, so new obstacles keep
        // the x they were created at.
        for(int i = 0; i < frames; i++){
            enviroment.scroll();
            controller.generateObstaclePattern(enviroment.getPatternIndex(),
                    enviroment.getScreenIndex(), difficulty);
        }
    }
    
    @Test
    public void imagesLoadAndRelease(){
        controller.clearConstantDomainImages();
        assertNull(controller.obstacle1);
        assertNull(controller.planeExplosion);
        
        controller.createConstantDomainImages();
        assertNotNull(controller.obstacle1);
        assertNotNull(controller.obstacle2);
        assertNotNull(controller.obstacle3);
        assertNotNull(controller.planeExplosion);
    }
    
    @Test
    public void patternCreatesObstaclesAsColumnsScrollIn(){
        //Pattern 1, screen 1: obstacle3 at column 8, row 3
        scrollTo(1, 1);
        // calculateTile matches only the frame whose offset equals the column's x, so reaching
        // column 8 takes 8 * framesPerColumn frames, and one fewer leaves the list empty.
        play(8 * framesPerColumn - 1, 1);
        assertEquals(0, controller.obstacleList.getNoItems());
        
        play(1, 1);
        assertEquals(1, controller.obstacleList.getNoItems());
        Obstacle obstacle = controller.obstacleList.retrieveEnemyPlane(0);
        assertEquals(243, obstacle.getUnitSprite().getX());
        assertEquals(3 * Constants.tileYHeight, obstacle.getUnitSprite().getY());
        assertEquals(1, controller.managerObstacle.getSize());
        assertSame(obstacle.getUnitSprite(), controller.managerObstacle.getLayerAt(0));
        
        //The rest of the screen adds none
        play(8 * framesPerColumn, 1);
        assertEquals(1, controller.obstacleList.getNoItems());
    }
    
    @Test
    public void difficultyTwoAddsObstacles(){
        //Pattern 3, screen 1: one obstacle, two at difficulty 2
        scrollTo(3, 1);
        play(16 * framesPerColumn - 1, 1);
        assertEquals(1, controller.obstacleList.getNoItems());
        
        // Scrolls on around to the same screen without generating. The difficulty 1 obstacle stays
        // because no life cycle runs, so difficulty 2 takes the count from 1 to 3.
        scrollTo(3, 1);
        play(16 * framesPerColumn - 1, 2);
        assertEquals(3, controller.obstacleList.getNoItems());
        assertEquals(3, controller.managerObstacle.getSize());
        
        //Screen 2 of pattern 3 has none, nor an unknown pattern
        play(16 * framesPerColumn, 2);
        for(int i = 0; i < 16 * framesPerColumn; i++){
            enviroment.scroll();
            // Pattern 12 lies past the 11 patterns the scroll cycles through.
            controller.generateObstaclePattern(12, 1, 1);
        }
        assertEquals(3, controller.obstacleList.getNoItems());
    }
    
    @Test
    public void lifeCycleMovesObstaclesAndRemovesThemPastLeftEdge(){
        scrollTo(1, 1);
        play(8 * framesPerColumn, 1);
        Obstacle obstacle = controller.obstacleList.retrieveEnemyPlane(0);
        int width = obstacle.getUnitSprite().getWidth();
        
        controller.actEnemyLifeCycle();
        // One life-cycle call moves the obstacle left by scrollStep, from 243 to 240.
        assertEquals(243 - EnviromentGenerator.scrollStep,
                obstacle.getUnitSprite().getX());
        
        // The obstacle stays in the list while x is at least minus its width; one more call after
        // x falls below that leaves both the list and the layer manager empty.
        while(obstacle.getLocation().getX() >= -width){
            assertEquals(1, controller.obstacleList.getNoItems());
            controller.actEnemyLifeCycle();
        }
        controller.actEnemyLifeCycle();
        assertEquals(0, controller.obstacleList.getNoItems());
        assertEquals(0, controller.managerObstacle.getSize());
    }
}
