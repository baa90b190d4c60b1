package domainPackage;

import java.util.Vector;

//This class holds the obstacles in play
public class ObstacleList {
    
    //Holder for obstacles
    private Vector obstacles;
    
    public ObstacleList(){
        
        obstacles = new Vector();
        
    }//end ObstacleList()
    
    //Adds an obstacle at the end of the list
    public void addEnemyPlane(Obstacle obstacle){
        
        // Insertion order is kept. Indexes match the order obstacles were added.
        obstacles.addElement(obstacle);
        
    }//end addEnemyPlane
    
    //Returns the number of obstacles
    public int getNoItems(){
        
        return obstacles.size();
        
    }//end getNoItems
    
    //Returns the obstacle at index
    public Obstacle retrieveEnemyPlane(int index){
        
        // An index outside 0 to getNoItems()-1 throws ArrayIndexOutOfBoundsException.
        return (Obstacle)obstacles.elementAt(index);
        
    }//end retrieveEnemyPlane
    
    //Removes the obstacle at index
    public void deleteEnemyPlaneByIndex(int index){
        
        // Later obstacles shift down by one, so a loop deleting by index must not step past the
        // shifted element.
        obstacles.removeElementAt(index);
        
    }//end deleteEnemyPlaneByIndex
    
}//end ObstacleList
