package domainPackage;

//This class holds the position and size
//of a sprite on screen
public class Location {
    
    //Position
    private double x;
    private double y;
    
    //Size
    private double width;
    private double height;
    
    /**
     * The size is fixed once the Location is built. Only x and y have setters. Values are doubles,
     * and sprites get them truncated to int.
     */
    public Location(double x, double y, double width, double height){
        
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        
    }//end Location(double, double, double, double)
    
    //Returns x position
    public double getX(){
        
        return x;
        
    }//end getX
    
    //Returns y position
    public double getY(){
        
        return y;
        
    }//end getY
    
    //Returns width
    public double getWidth(){
        
        return width;
        
    }//end getWidth
    
    //Returns height
    public double getHeight(){
        
        return height;
        
    }//end getHeight
    
    //Sets x position
    public void setX(double x){
        
        this.x = x;
        
    }//end setX
    
    //Sets y position
    public void setY(double y){
        
        this.y = y;
        
    }//end setY
    
}//end Location
