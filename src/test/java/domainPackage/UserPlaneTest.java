/*
 * Checks the UserPlane singleton's dragon formation at start and after planeResurrect, and the
 * step that move takes for each direction at a given speed.
 */
package domainPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import applicationPackage.Constants;
import applicationPackage.HeadlessPhone;

import javax.microedition.lcdui.game.Sprite;

import org.junit.BeforeClass;
import org.junit.Test;

//The dragons: start, moves and resurrection
public class UserPlaneTest {
    
    @BeforeClass
    public static void startPhone(){
        HeadlessPhone.start();
    }
    
    //Checks the three dragons stand in the formation at height y
    private static void assertFormation(UserPlane plane, int y){
        int w = plane.spriteDragon1.getWidth();
        // Dragon 0 stands two widths from the left edge, dragon 1 one width in and 22 pixels
        // lower, and dragon 2 at x 0; dragons 0 and 2 share the y given.
        int[][] expected = {{2 * w, y}, {w, y + 22}, {0, y}};
        
        for(int i = 0; i < Constants.dragonCount; i++){
            Sprite dragon = (Sprite)plane.spriteDragon.elementAt(i);
            assertEquals("dragon " + i + " x", expected[i][0], dragon.getX());
            assertEquals("dragon " + i + " y", expected[i][1], dragon.getY());
        }
    }
    
    @Test
    public void startsAndResurrectsInFormation(){
        UserPlane plane = UserPlane.getInstance();
        int h = plane.spriteDragon1.getHeight();
        Sprite first = (Sprite)plane.spriteDragon.elementAt(0);
        
        assertEquals(Constants.dragonCount, plane.spriteDragon.size());
        // This holds only while nothing has moved the singleton's dragons; the other test here
        // moves only a sprite of its own.
        assertFormation(plane, 160 - 2 * h);
        
        plane.planeResurrect();
        assertEquals(Constants.dragonCount, plane.spriteDragon.size());
        // planeResurrect builds new sprites rather than moving the old ones, and sets the
        // formation one dragon height higher, from 160 - 2h to 160 - 3h.
        assertNotSame(first, plane.spriteDragon.elementAt(0));
        assertFormation(plane, 160 - 3 * h);
    }
    
    @Test
    public void movesByDirectionAndSpeed(){
        UserPlane plane = UserPlane.getInstance();
        //direction, x step, y step in units of speed
        int[][] moves = {
            {Constants.IDLE, 0, 0}, {Constants.FORWARD, 0, -1},
            {Constants.BACKWARD, 0, 1}, {Constants.LEFT, -1, 0},
            {Constants.RIGHT, 1, 0}, {Constants.F_LEFT, -1, -1},
            {Constants.F_RIGHT, 1, -1}, {Constants.F_LEFT_X, -2, -1},
            {Constants.B_LEFT, -1, 1}, {Constants.B_RIGHT, 1, 1},
            {Constants.B_LEFT_X, -1, 2}, {Constants.B_RIGHT_X, 1, 2},
            {Constants.B_LEFT_Y, -2, 1}, {Constants.B_RIGHT_Y, 2, 1}};
        
        // Each row's steps are scaled by this speed: F_LEFT_X, for one, goes from 100,100 to
        // 90,95.
        plane.setSpeed(5);
        for(int i = 0; i < moves.length; i++){
            // A fresh sprite at 100,100 for each row keeps the steps from adding up and leaves the
            // shared dragons where they stand.
            Sprite dragon = new Sprite(plane.spriteDragon1);
            dragon.setPosition(100, 100);
            plane.setDirection(moves[i][0]);
            plane.move(dragon, plane.getLocation(dragon));
            assertEquals("direction " + moves[i][0] + " x",
                    100 + 5 * moves[i][1], dragon.getX());
            assertEquals("direction " + moves[i][0] + " y",
                    100 + 5 * moves[i][2], dragon.getY());
        }
    }
}
