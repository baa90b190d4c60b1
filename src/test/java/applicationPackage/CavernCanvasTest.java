/*
 * Drives CavernCanvas.frame directly, with no game thread, against the shared UserPlane and
 * GameController singletons. One test checks that held keys move the dragons 3 pixels a frame. The
 * other puts an obstacle on the first dragon and follows the crash through each explosion frame to
 * the resurrection.
 */
package applicationPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import domainPackage.Location;
import domainPackage.Obstacle;
import domainPackage.UserPlane;

import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

import org.junit.BeforeClass;
import org.junit.Test;

//The game's frame step through the real canvas
public class CavernCanvasTest {
    
    @BeforeClass
    public static void startPhone(){
        // Starts the MIDlet, whose startApp loads the images that dragons and obstacles need.
        HeadlessPhone.start();
    }
    
    private static Sprite dragon(int index){
        return (Sprite)UserPlane.getInstance().spriteDragon.elementAt(index);
    }
    
    @Test
    public void keysMoveTheDragons(){
        CavernCanvas canvas = new CavernCanvas(1);
        int x = dragon(1).getX();
        int y = dragon(1).getY();
        
        // UP with RIGHT gives F_RIGHT, one step right and one up, so the middle dragon goes from
        // x,y to x+3, y-3.
        canvas.frame(GameCanvas.UP_PRESSED | Constants.RIGHT_PRESSED);
        assertEquals(x + 3, dragon(1).getX());
        assertEquals(y - 3, dragon(1).getY());
        
        canvas.frame(GameCanvas.DOWN_PRESSED | Constants.LEFT_PRESSED);
        // B_LEFT undoes that step and no keys give IDLE, so the dragon ends where the test first
        // read it; reading positions here keeps the test free of where earlier frames left the
        // shared dragons.
        canvas.frame(0);
        assertEquals(x, dragon(1).getX());
        assertEquals(y, dragon(1).getY());
    }
    
    @Test
    public void crashExplodesThenResurrectsTheDragons(){
        CavernCanvas canvas = new CavernCanvas(1);
        GameController controller = GameController.getInstance();
        Sprite first = dragon(0);
        Obstacle obstacle = new Obstacle(Constants.obstacle1);
        
        //An obstacle right in front of the first dragon
        controller.obstacleList.addEnemyPlane(obstacle);
        controller.managerObstacle.append(obstacle.getUnitSprite());
        obstacle.setLocation(new Location(first.getX() + 5, first.getY(),
                obstacle.getUnitSprite().getWidth(),
                obstacle.getUnitSprite().getHeight()), obstacle.getUnitSprite());
        
        // The life cycle in this frame moves the obstacle 3 pixels left, to x+2. checkCrash then
        // stops at its first hit, and dragon 0 is checked first, so the explosion opens at the
        // first dragon.
        canvas.frame(0);
        assertNotNull(canvas.explosion);
        assertEquals(first.getX(), canvas.explosion.getX());
        assertEquals(first.getY(), canvas.explosion.getY());
        
        //Held keys do not move the dragons while the explosion plays
        int crashY = first.getY();
        int frames = 1;
        // Pass k of the loop sees explosion frame k-1, and the call made on the last frame clears
        // the explosion, so the loop runs as many times as the sequence is long.
        while(canvas.explosion != null){
            assertEquals(frames - 1, canvas.explosion.getFrame());
            canvas.frame(GameCanvas.UP_PRESSED);
            frames++;
        }
        assertEquals(crashY, first.getY());
        assertEquals(Constants.planeExplosionSequence.length, frames - 1);
        
        //New dragons at the resurrection positions
        assertNull(canvas.explosion);
        assertEquals(160 - 3 * first.getHeight(), dragon(2).getY());
        assertEquals(0, dragon(2).getX());
    }
}
