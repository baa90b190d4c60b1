package applicationPackage;

//This class scrolls the cavern from right to left
//and tells which pattern and screen are in view
public class EnviromentGenerator {
    
    //Pixels scrolled each frame
    public static final int scrollStep = 3;
    
    //Number of cavern patterns
    public static final int patternCount = 11;
    
    //Pixels scrolled since the start of the first pattern
    private int scrolled = 0;
    
    //Holder for the single instance
    private static class EnviromentGeneratorHolder {
        /**
         * The instance is built on the first getInstance call. Class initialisation in the JVM
         * makes this happen once, even across threads.
         */
        private static final EnviromentGenerator INSTANCE =
                new EnviromentGenerator();
    }
    
    public static EnviromentGenerator getInstance() {
        return EnviromentGeneratorHolder.INSTANCE;
    }
    
    private EnviromentGenerator(){
    }//end EnviromentGenerator()
    
    //Scroll one step, after the last pattern comes the first
    public void scroll(){
        
        // scrolled stays from 0 up to one below the length of all patterns. After that it starts
        // again from the first pattern.
        scrolled = (scrolled + scrollStep) % (patternCount *
                Constants.numofScreen * Constants.X_HIGH_BOUND_240);
        
    }//end scroll
    
    //Returns the pattern in view, 1 to patternCount
    public int getPatternIndex(){
        
        // Each pattern spans numofScreen screens of X_HIGH_BOUND_240 pixels, so pattern 1 covers
        // offsets from 0 up to that span.
        return scrolled /
                (Constants.numofScreen * Constants.X_HIGH_BOUND_240) + 1;
        
    }//end getPatternIndex
    
    //Returns the screen of the pattern in view, 1 to numofScreen
    public int getScreenIndex(){
        
        return scrolled / Constants.X_HIGH_BOUND_240 %
                Constants.numofScreen + 1;
        
    }//end getScreenIndex
    
    //True only in the frame the scroll reaches
    //tile column mapData of the screen in view
    public boolean calculateTile(int mapData){
        
        // This is an exact match. scrolled moves in steps of scrollStep, so a column offset
        // falling between two steps is never reported.
        return scrolled % Constants.X_HIGH_BOUND_240 ==
                mapData * Constants.tileXWidth;
        
    }//end calculateTile
    
    //Returns the y position of tile row mapRow
    public int getTileY(int mapRow){
        
        // Rows start below a bar of screenBarHeight pixels.
        return Constants.screenBarHeight + mapRow * Constants.tileYHeight;
        
    }//end getTileY
    
}//end EnviromentGenerator
