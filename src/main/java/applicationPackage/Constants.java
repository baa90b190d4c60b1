/*
 * Holds compile-time constants that the game's components read instead of hard-coding values:
 * image resource paths, animation frame counts and sequences, screen bounds, tile size, player
 * direction codes, key masks, tile-map sizes, and the storyboard text and menu strings. The class
 * has no state or methods, so nothing has to be created or called first. GameController reads the
 * obstacle paths, the explosion path and the screen bounds. UserPlane reads the player paths, the
 * frame count, X_LOW_BOUND and the direction codes.
 */
package applicationPackage;

import javax.microedition.lcdui.game.GameCanvas;

//Provided for the game components which
//require access to constant values
public class Constants {
    
    //Obstacle types
    public static final int obstacle1 = 1;
    public static final int obstacle2 = 2;
    public static final int obstacle3 = 3;
    
    //Obstacle strings
    public static final String obstacleString1 = "/images/obstacle/obstacle1.png";
    /**
     * Paths begin with "/", so Image.createImage resolves them from the root of the application's
     * resources. A missing file makes it throw IOException, which the loaders in GameController
     * and UserPlane catch and only print.
     */
    public static final String obstacleString2 = "/images/obstacle/obstacle2.png";
    public static final String obstacleString3 = "/images/obstacle/obstacle3.png";
    /**
     * UserPlane loads playerString1 for its first sprite, but playerString3 for its second and
     * playerString2 for its third.
     */
    public static final String playerString1 = "/images/animations/player1.png";
    public static final String playerString2 = "/images/animations/player2.png";
    public static final String playerString3 = "/images/animations/player3.png";

    
    //Animation strings
    public static final String playerExplosion = "/images/animations/playerExplosion.png";
    
    //Animation counts
    public static final int planeExplosionCount = 10;
    
    public static final int portraitAnimationCount = 4;
    
    //Number of frames in each player image
    public static final int playerMovementCount = 8;
    
    //Category counts
    public static final int cloudTileCount = 26;
    
    public static final int magicMovementCount = 3;
    
    /**
     * Matches the three dragon sprites that UserPlane builds and keeps in its vector.
     */
    public static final int dragonCount = 3;
    
    public static final int castleTileCount = 7;
    
    /* Animation sequence of the plane move animation
     * is set equal to the below values
     */
    public static final int[] planeMoveSequence = {0,1,2,3,4,5,6,7};
    
    /* Animation sequence of the plane explosion animation
     * is set equal to the below values
     */
    public static final int[] planeExplosionSequence
            = {0,1,2,3,4,5,6,7};
    
    /* Animation sequence of the portraits
     * is set equal to the below values
     */
    public static final int[] portraitSequence = {0,1,2};
    
    //Background constants
    
    //Background image strings
    public static final String groundUnitBoardString =
            "/images/background/groundUnitBoard.png";
    public static final String skyBoardString =
            "/images/background/skyBoard.png";
    public static final String magicBoardString =
            "/images/background/magicBoard.png";
    public static final String castleBoardString =
            "/images/background/castleBoard.png";
    
    
    //Screen constants
    
    public static final int X_LOW_BOUND = 0;
    /**
     * GameController culls against X_HIGH_BOUND_240 and Y_HIGH_BOUND_320 with the two low bounds.
     * An obstacle is dropped once it lies more than its own width or height outside this 240 by
     * 320 area.
     */
    public static final int X_HIGH_BOUND = 240;
    public static final int X_HIGH_BOUND_240 = 240;
    public static final int X_HIGH_BOUND_BB = 480;
    public static final int Y_LOW_BOUND = 0;
    public static final int Y_HIGH_BOUND = 320;
    public static final int Y_HIGH_BOUND_320 = 320;
    public static final int D_SHIFT_AMT_X = 56;
    public static final int D_SHIFT_AMT_Y = 80;
    public static final int BB_SHIFT_AMT = 120;
    public static final int screenBarHeight = 0;
    
    //Tile width and height
    public static final int tileXWidth = 15;
    /**
     * With 15-pixel tiles, the 240-pixel screen width holds exactly 16 tile columns.
     */
    public static final int tileYHeight = 15;
    
    //Player directions
    public static final int IDLE = 0;
    /**
     * These codes are the case labels of UserPlane.move, so each must stay distinct, since a
     * duplicate case label does not compile. Some variants double the step on one axis; for
     * example, B_LEFT_X at speed 3 moves down 6 and left 3.
     */
    public static final int FORWARD = 1;
    public static final int BACKWARD = 2;
    public static final int LEFT = 3;
    public static final int RIGHT = 4;
    public static final int F_LEFT = 5;
    public static final int F_RIGHT = 6;
    public static final int B_LEFT = 7;
    public static final int B_RIGHT = 8;
    public static final int B_LEFT_X = 11;
    public static final int B_RIGHT_X = 12;
    /**
     * UserPlane.move has no case for T_USER, D_USER or F_RIGHT_X, so with one of these set the
     * sprite is not moved.
     */
    public static final int T_USER = 9;
    public static final int D_USER = 10;
    public static final int B_LEFT_Y = 13;
    public static final int B_RIGHT_Y = 14;
    public static final int F_LEFT_X = 15;
    public static final int F_RIGHT_X = 16;
    
    //Default colors
    public static final int DEFAULT_COLOR1 = 0xFFFF00;
    /**
     * Both defaults are packed 0xRRGGBB ints, the form that Graphics.setColor(int) takes.
     */
    public static final int DEFAULT_COLOR2 = 0xFF0000;
    
    //Key state masks
    public static final int LEFT_PRESSED = GameCanvas.LEFT_PRESSED;
    /**
     * These copy the GameCanvas bit flags, so code can test them with a bitwise AND against
     * getKeyStates() through this class alone.
     */
    public static final int RIGHT_PRESSED = GameCanvas.RIGHT_PRESSED;
    
    //Tile map dimensions
    public static final int numTileBackGroundSet = 147;
    public static final int numofTileScreen = 300;
    public static final int numofTileRow = 15;
    public static final int numofScreen = 2;
    
    //Storyboard constants
    
    //Text alignment on screen
    public static final byte STORY_TEXT__ALIGNMENT = 3;
    
    //Text string
    public static final String STORY_TEXT = "He who fights too long against " +
            "<br> dragons becomes a dragon himself " +
            "<br> you have said to me. " +
            "<br> If you gaze too long into " +
            "<br> the abyss, the abyss will " +
            "<br> gaze into you. " +
            "<br> <br> Friedrich Nietzsche " +
            "<br> <br> <br> Three Mighty Dragons are " +
            "<br> trapped in dangerous caverns. " +
            "<br> Fly them through the " +
            "<br> the caves and obstacles without " +
            "<br> any collisions so they " +
            "<br> can breathe fire upon " +
            "<br> the world once again... " +
            "<br> <br> <br> ";
    
    
    //Text display area on screen
    public static final int STORY_TEXT_AREA__X = 5;
    /**
     * The story text area spans x 5 to 180 and y 110 to 245, which lies inside the 240 by 320
     * screen.
     */
    public static final int STORY_TEXT_AREA__Y = 110;
    public static final int STORY_TEXT_AREA__WIDTH = 175;
    public static final int STORY_TEXT_AREA__HEIGHT = 135;
    
    public static final String stringEnableSounds = "ENABLE SOUNDS?";
    public static final String stringYes = "YES";
    public static final String stringNo = "NO";
    public static final String stringEasy = "EASY";
    public static final String stringHard = "HARD";
    public static final String loading = "Loading...";
    public static final String skip = "Skip";
    public static final String stringFontScore = "font-score";
    public static final String stringFontAcilis = "font-acilis";
    
}
