/*
 * Lays out child canvases in a fixed grid of rows and columns, draws the grid with a border and
 * spacing lines, and routes arrow and fire keys down a tree of nested containers to numeric cells.
 * Children are kept in a row-major array and told apart by their runtime class name. addCanvas
 * sizes the cells to the largest child and places it, setPos shifts the whole subtree, and paint
 * draws either one digit image or every child. selectedIndex_ marks the current child: a focused
 * child hands focus to a neighbour with wraparound, an unfocused container passes the key on, and
 * fireEvent moves focus one level down or toggles selection at the leaf.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class ContainerCanvas extends Canvas  {
  
  /**
   * Children in row-major order: cell (row, col) lives at row*noOfCols_+col, so with 3 columns
   * cell (1, 2) is slot 5. Painting and setPos skip null slots, but the navigation methods
   * dereference the current slot.
   */
  private Object grid_[];
  private int    noOfCols_;
  private int    noOfRows_; 
  private boolean isSelected_ = false;
  private boolean isSelectable_ = true;

  
  private int selectedGridIndex_=-1;

  /**
   * Top-left corner of the whole container, border included; setPos moves the children by the
   * change in these values.
   */
  private int x_;
  private int y_;
  /**
   * Border colour channels g_, r_ and b_, unpacked by the constructors from a packed 0xRRGGBB int.
   */
  private int g_;
  private int r_;
  private int b_;

  
  /**
   * Shared size of every cell. addCanvas raises it to the widest and tallest child seen so far,
   * and it stays 0 until a child is added.
   */
  private int cellWidth_=0;
  private int cellHeight_=0; 
  
  /**
   * Slot of the child that arrow and fire events act on. It starts at slot 0 and changes only when
   * a focused child hands focus to a neighbour.
   */
  private int selectedIndex_=0;
  
  private int cellSpacing_=0;
  private int boarder_=0;
  
  private boolean hasFocus_ = false;
  /**
   * Cell spacing colour channels; each stays 255 until a constructor unpacks cellSpacingColor.
   */
  private int rcs_ = 255;
  private int gcs_ = 255;
  private int bcs_ = 255;
  
  private NumericImageContainer nic_;
  /**
   * 10 means paint the children; any other value makes paint draw the nic_ image for that index
   * instead.
   */
  private int digitValue_ = 10;
  
  public ContainerCanvas( int noOfRows, 
                          int noOfCols,
                          int cellSpacing,
                          int boarder,
                          int boarderColor,
                          int cellSpacingColor,
                          NumericImageContainer nic) {
     this.nic_=nic;
     
     // Shifting right and then masking keeps one 8-bit channel: for 0x336699, >>16 gives 0x33, >>8
     // masked gives 0x66, and the low byte gives 0x99.
     r_=(0xff & boarderColor>>16); 
     g_=(0xff & boarderColor>>8 ); 
     b_=(0xff & boarderColor>>0 ); 
     
     rcs_=(0xff & cellSpacingColor>>16); 
     gcs_=(0xff & cellSpacingColor>>8 ); 
     bcs_=(0xff & cellSpacingColor>>0 );  
      
     x_=0;
     y_=0;
     cellSpacing_=cellSpacing;
     boarder_=boarder;
     noOfRows_=noOfRows;
     noOfCols_=noOfCols;
     // The grid has rows*cols slots and is never resized, so an index outside that range throws
     // ArrayIndexOutOfBoundsException.
     grid_=new Object[noOfRows*noOfCols];
  }
  
  /**
   * Same setup as the constructor above but with no image container, so nic_ stays null.
   */
  public ContainerCanvas( int noOfRows, 
		                      int noOfCols,
		                      int cellSpacing,
		                      int boarder,
		                      int boarderColor,
		                      int cellSpacingColor) {
	
	   r_=(0xff & boarderColor>>16); 
	   g_=(0xff & boarderColor>>8 ); 
	   b_=(0xff & boarderColor>>0 ); 
	   
	   rcs_=(0xff & cellSpacingColor>>16); 
	   gcs_=(0xff & cellSpacingColor>>8 ); 
	   bcs_=(0xff & cellSpacingColor>>0 ); 	 
	    
	   x_=0;
	   y_=0;
	   cellSpacing_=cellSpacing;
	   boarder_=boarder;
	   noOfRows_=noOfRows;
	   noOfCols_=noOfCols;
	   grid_=new Object[noOfRows*noOfCols];
  }
  /**
   * Stores a child, widens the shared cell size if the child is larger, and places the child at
   * the top-left of its cell. A child of any other class name is stored but neither sized nor
   * placed.
   */
  public void addCanvas(int row, int col, Object canvas) {
     grid_[row*noOfCols_+col] = canvas;
     int h=0;
     if(canvas.getClass().getName().equals("NumericCanvas")){
       NumericCanvas nc=(NumericCanvas)canvas;
       h=nc.getHeight();
       if(h>cellHeight_) cellHeight_=h;
       
       int w=nc.getWidth();
         if(w>cellWidth_)cellWidth_=w; 
         // The offset uses the cell size as it stands after this child. With cellWidth_ 20,
         // spacing 2, border 1 and x_ 0, column 2 starts at 2*20+2*2+0+1 = 45. Children added
         // earlier keep the offsets they got when they were added.
         nc.setPos(col*cellWidth_+col*cellSpacing_+x_+boarder_,
                   row*cellHeight_+row*cellSpacing_+y_+boarder_ );
     } else if( canvas.getClass().getName().equals("ContainerCanvas")){
       ContainerCanvas cc=(ContainerCanvas)canvas;
 
       h=cc.getHeight();
       if(h>cellHeight_) cellHeight_=h;
       
       int w=cc.getWidth();
       if(w>cellWidth_) cellWidth_=w;
       
       cc.setPos(col*cellWidth_+col*cellSpacing_+x_+boarder_,
                row*cellHeight_+row*cellSpacing_+y_+boarder_ );     
     }
       
     
  }
  
  public int getHeight() {
      // Rows of cells, plus the gaps between rows, plus the border on both sides: 2 rows of 20
      // with spacing 2 and border 1 give 40+2+2 = 44.
      return noOfRows_*cellHeight_+(noOfRows_-1)*cellSpacing_+boarder_*2; 
  }
  
  public int getWidth() {
    // Same total as getHeight, taken across the columns as one spacing per column minus the
    // trailing one: 3 columns of 20 with spacing 2 and border 1 give 3*22-2+2 = 66.
    return noOfCols_*(cellWidth_+cellSpacing_)-cellSpacing_+boarder_*2;
  }
  
  /**
   * Moves the container and shifts every stored child, nested containers recursively, by the same
   * delta, so each child keeps its place inside the grid.
   */
  public void setPos(int x,int y) {
    int xdiff=x-x_;
    int ydiff=y-y_;
    x_=x;
    y_=y;
    
    for(int i=0; i<noOfCols_*noOfRows_; i++) {
      Object tmp = grid_[i]; 
      if(tmp!=null) {
	   if(tmp.getClass().getName().equals("NumericCanvas")){
		    NumericCanvas cc=(NumericCanvas)tmp;
		    cc.setPos(cc.getX()+xdiff,cc.getY()+ydiff);
		   
		   } else if(tmp.getClass().getName().equals("ContainerCanvas")){
		     ContainerCanvas cc=(ContainerCanvas)tmp;
		     cc.setPos(cc.getX()+xdiff,cc.getY()+ydiff);
		   }
      }  
    }
  }
  
  public void setFocus(boolean b) {
	    hasFocus_ = b;
  }
  
  public int getX() {
    return x_;
  }
  
  public int getY() {
    return y_;
  }
  
  public int getNoOfCols() {
    return noOfCols_;
  }
  
  public int getNoOfRows() {
    return noOfRows_;
  }
  /**
   * Selecting sets digitValue_ to 0, so paint shows the image for index 0 instead of the children.
   * Deselecting restores 10 only when the value is still 0, so a digit already changed by moveUp
   * or moveDown is kept.
   */
  public void setSelected(boolean selected) {
	  isSelected_=selected;
	  if(isSelected_) {
		  digitValue_ = 0;
	  } else if(digitValue_==0) {
		  digitValue_=10;
	  }
  }
  
  /**
   * Hands focus to a child according to its class name; objects of any other class are ignored.
   */
  public void setFocus(Object o2, boolean sel) {
	  if(o2.getClass().getName().equals("NumericCanvas")){
		  ((NumericCanvas)o2).setFocus(sel);
	  } else if ( o2.getClass().getName().equals("ContainerCanvas")){
		  ((ContainerCanvas)o2).setFocus(sel);
	  }
  }
  
  public boolean hasFocus() {
	  return hasFocus_;
  }
  
  /**
   * Clears the container area to white, then draws the spacing lines and the border over it. When
   * the container is focused or selected, or holds a digit other than 10, one nic_ image is drawn
   * inside the border in place of the children. Otherwise each non-null child paints itself.
   */
  public void paint(Graphics g) {
    g.setColor(255,255,255);  
    g.fillRect(x_,y_,getWidth(),getHeight());
    paintCellSpace(g);
    paintBoarder(g);
    
    if(hasFocus_) {
   
    	g.drawImage(nic_.getImage(digitValue_,hasFocus_),getX()+boarder_,getY()+boarder_,Graphics.TOP|Graphics.LEFT);
    } else if(isSelected_) {
        g.drawImage(nic_.getImage(digitValue_,hasFocus_),getX()+boarder_,getY()+boarder_,Graphics.TOP|Graphics.LEFT);
    } else if(!(digitValue_==10)){
    	g.drawImage(nic_.getImage(digitValue_,hasFocus_),getX()+boarder_,getY()+boarder_,Graphics.TOP|Graphics.LEFT);
    	
    } else { 
    	for(int i=0; i<noOfCols_*noOfRows_; i++) {
    		Object tmp = grid_[i]; 
    		if(tmp!=null) {
    			paintObject(g,tmp);
    		}
    	} 
    	g.setColor(0,0,0);
    	if(hasFocus()) {
    		g.setColor(255,0,0);
    	}
    }
  }
  
  public void paintBoarder(Graphics g) {
    // Each pass draws a one-pixel outline inset by i, so a border of 3 gives three nested
    // outlines. Width and height get -1 because drawRect covers width+1 by height+1 pixels.
    if(boarder_!=0) {
      g.setColor(r_,g_,b_);
      
      for(int i=0; i<boarder_; i++) {
        g.drawRect(getX()+i,getY()+i,getWidth()-1-i*2,getHeight()-1-i*2);
      }
    }
  }
  
  public void paintCellSpace(Graphics g) {
    if(cellSpacing_!=0) {
     g.setColor(rcs_,gcs_,bcs_);
      for(int i=1; i<noOfCols_; i++) {
         int hl= getHeight()-1;
         // Left edge of the i-th gap, measured from x_: the border, then i cells, then i-1 gaps.
         // With cellWidth_ 20, spacing 2 and border 1, the first gap starts at 21 and fills
         // columns 21 and 22. Each spacing pixel gets one line running the full height.
         int x=i*cellWidth_+cellSpacing_*(i-1)+boarder_;
         for(int j=0; j<cellSpacing_; j++) {
           g.drawLine(getX()+x+j, getY(),
            getX()+x+j, getY()+hl);
         }
      }
      
      for(int i=1; i<noOfRows_; i++) {
        // Same formula for the horizontal gaps, each drawn across the full width.
        int y=i*cellHeight_+cellSpacing_*(i-1)+boarder_;
        int wl = getWidth()-1;
        for(int j=0; j<cellSpacing_; j++) {
          g.drawLine(getX(),getY()+y+j,getX()+wl,getY()+y+j);
        }
      }
      
    }
  }
  
  /**
   * Reads isSelected from a child of either known class; any other object reports false.
   */
  public boolean isObjectSelected(Object tmp) {
    boolean selected=false;
    if(tmp.getClass().getName().equals("NumericCanvas")){
      selected=((NumericCanvas)tmp).isSelected();
    } else if ( tmp.getClass().getName().equals("ContainerCanvas")){
      selected=((ContainerCanvas)tmp).isSelected();
    }
    return selected;
  }
  
  public void  paintObject(Graphics g, Object tmp) {
	  if(tmp.getClass().getName().equals("NumericCanvas")){
		    ((NumericCanvas)tmp).paint(g);
		} else if(tmp.getClass().getName().equals("ContainerCanvas")){
		    ((ContainerCanvas)tmp).paint(g);
		}	  
	  
  }
  
  /**
   * The column wraps at the left edge to the last column of the same row. A focused current child
   * passes its focus to that neighbour. An unfocused container gets the key forwarded so the
   * focused cell deeper in the tree moves, and an unfocused numeric cell ignores it.
   */
  public void moveLeftEvent() {
      int col=getColFromIndex(selectedIndex_);
      int row=getRowFromIndex(selectedIndex_,col);
      if(col==0) col=(noOfCols_-1);
      else col--;
      
      // The current slot is dereferenced here, so it must hold a child.
      Object o1 = grid_[selectedIndex_];
      if(o1.getClass().getName().equals("NumericCanvas")){
     
    	 NumericCanvas nc=(NumericCanvas)o1;
    	  if(nc.hasFocus()) {
    		  nc.setFocus(false);
    		  selectedIndex_=row*noOfCols_+col;
    	      Object o2 = grid_[selectedIndex_];
    	      setFocus(o2,true);
    	  }
      } else if( o1.getClass().getName().equals("ContainerCanvas")){
    	  ContainerCanvas cc=(ContainerCanvas)o1;
    	  if(cc.hasFocus()) {  
    		  cc.setFocus(false);
    	      selectedIndex_=row*noOfCols_+col;
    	      Object o2 = grid_[selectedIndex_];
    	      setFocus(o2,true);  
    	  }
    	  else {
    		  cc.moveLeftEvent();
    	  }	  
      }
  }
  
  public void moveRightEvent() {
     int col=getColFromIndex(selectedIndex_);
     int row=getRowFromIndex(selectedIndex_,col);
     // Wraps to column 0 after the last column: with 4 columns, column 3 moves to (3+1)%4 = 0.
     col=(col+1)%noOfCols_;
     
     Object o1 = grid_[selectedIndex_];
     if(o1.getClass().getName().equals("NumericCanvas")){
	     NumericCanvas nc=(NumericCanvas)o1;
	     if(nc.hasFocus()) {
	       nc.setFocus(false);
	       selectedIndex_=row*noOfCols_+col;
	       Object o2 = grid_[selectedIndex_];
	       setFocus(o2,true);
	     }
     } else if( o1.getClass().getName().equals("ContainerCanvas")){
      	 ContainerCanvas cc=(ContainerCanvas)o1;
      	 if(cc.hasFocus()) {
	   		 cc.setFocus(false);
	         selectedIndex_=row*noOfCols_+col;
	         Object o2 = grid_[selectedIndex_];
	         setFocus(o2,true);  
      	 }
      	 else {
      		 cc.moveRightEvent();
      	 }
     }
  }
  /**
   * The row wraps from the top to the last row. A selected numeric cell takes the key as a step up
   * in its digit instead of a move; otherwise focus moves as in moveLeftEvent.
   */
  public void moveUpEvent() {
      int col=getColFromIndex(selectedIndex_);
      int row=getRowFromIndex(selectedIndex_,col);
      if(row==0) row=(noOfRows_-1);
      else row--;
      
      Object o1 = grid_[selectedIndex_];
      if(o1.getClass().getName().equals("NumericCanvas")){
     
    	 NumericCanvas nc=(NumericCanvas)o1;
    	  if(nc.isSelected()) {
			    nc.moveUpEvent();    		  
    	  } else if(nc.hasFocus()) {
    		  nc.setFocus(false);
    		  selectedIndex_=row*noOfCols_+col;
    	      Object o2 = grid_[selectedIndex_];
    	      setFocus(o2,true);
    	  }
      } else if( o1.getClass().getName().equals("ContainerCanvas")){
    	  ContainerCanvas cc=(ContainerCanvas)o1;
    	  if(cc.hasFocus()) {  
    		  cc.setFocus(false);
    	      selectedIndex_=row*noOfCols_+col;
    	      Object o2 = grid_[selectedIndex_];
    	      setFocus(o2,true);  
    	  }
    	  else {
    		  cc.moveUpEvent();
    	  }	  
      }
  }
  /**
   * Steps this container's own digit down, wrapping 0 to 9; from 10 it gives 9.
   */
  public void moveDown() {
	  if(digitValue_==0) {
		  digitValue_=9;
	  } else {
		  digitValue_-=1;
	  } 
  }
  
  public void moveUp() {
	 // Steps the digit up, wrapping 9 to 0; from 10 it gives (10+1)%10 = 1.
	 digitValue_=(digitValue_+1)%10; 
  }
  /**
   * The row wraps to 0 after the last row. Otherwise this mirrors moveUpEvent, with a selected
   * numeric cell stepping its digit down.
   */
  public void moveDownEvent() {
      int col=getColFromIndex(selectedIndex_);
      int row=getRowFromIndex(selectedIndex_,col);
      row=(row+1)%noOfRows_;
      
      Object o1 = grid_[selectedIndex_];
      if(o1.getClass().getName().equals("NumericCanvas")){
     
    	 NumericCanvas nc=(NumericCanvas)o1;
    	  if(nc.isSelected()) {
			    nc.moveDownEvent();    		  
    	  } else if(nc.hasFocus()) {
    		  nc.setFocus(false);
    		  selectedIndex_=row*noOfCols_+col;
    	      Object o2 = grid_[selectedIndex_];
    	      System.out.println("moveDownEvent: selectedIndex_="+selectedIndex_);
    	      setFocus(o2,true);
    	  }
      } else if( o1.getClass().getName().equals("ContainerCanvas")){
    	  ContainerCanvas cc=(ContainerCanvas)o1;
    	  if(cc.hasFocus()) {  
    		  cc.setFocus(false);
    	      selectedIndex_=row*noOfCols_+col;
    	      Object o2 = grid_[selectedIndex_];
    	      setFocus(o2,true);  
    	  }
    	  else {
    		  cc.moveDownEvent();
    	  }	  
      }      
  }
  
  /**
   * With focus here, the press enters the container: it gives up focus, becomes selected and
   * focuses the current child. Without focus, the press goes to the current child. If the leaf at
   * the end of the current-child path is already selected, this container is deselected first, so
   * the same press that deselects that leaf also deselects this container.
   */
  public void fireEvent() {
	  Object tmp= grid_[selectedIndex_];
	  
      if(hasFocus()) {
    	 setFocus(false);
    	 setSelected(true);
         if(tmp.getClass().getName().equals("NumericCanvas")) {
      	     ((NumericCanvas)tmp).setFocus(true);
         } else if(tmp.getClass().getName().equals("ContainerCanvas")) {
        	 ((ContainerCanvas)tmp).setFocus(true);
         }
         	 
      } else {
    	 if(isLeafSelected())
    		 setSelected(false);
    	 
         if(tmp.getClass().getName().equals("NumericCanvas")) {
      	     ((NumericCanvas)tmp).fireEvent();
         } else if(tmp.getClass().getName().equals("ContainerCanvas")) {
        	 ((ContainerCanvas)tmp).fireEvent();
         }    
      }
  }
  
  /**
   * Follows selectedIndex_ down through nested containers to a numeric cell and returns that
   * cell's selection flag; any other class gives false.
   */
  public boolean isLeafSelected() {
	  boolean sel=false;
	  Object o = grid_[selectedIndex_];
      if(o.getClass().getName().equals("NumericCanvas")){
    	 NumericCanvas nc=(NumericCanvas)o;
    	 sel=nc.isSelected();
      } else if( o.getClass().getName().equals("ContainerCanvas")){
    	 ContainerCanvas cc=(ContainerCanvas)o;
    	 sel=cc.isLeafSelected();
      }
      return sel;
  }
  /**
   * For index 5 with 3 columns, the column is 5%3 = 2 and getRowFromIndex gives (5-2)/3 = 1.
   */
  public int getColFromIndex(int index) {
    return index%noOfCols_; 
  }
    
  public int getRowFromIndex(int index, int col) {
   return (index-col)/noOfCols_;
  }
  

/**
 * Sets the selection flag of the child in slot i directly, without touching focus or
 * selectedIndex_.
 */
public void setSelected(int i, boolean sel) {

System.out.println("setSelected: "+i+" - "+sel);
	  Object tmp= grid_[i];
      if(tmp.getClass().getName().equals("NumericCanvas")){
        ((NumericCanvas)tmp).setSelected(sel);
      } else if(tmp.getClass().getName().equals("ContainerCanvas")){
        ((ContainerCanvas)tmp).setSelected(sel);
      }    
}

public boolean isSelected() {
	  return isSelected_;
}

/**
 * Same row-major lookup as addCanvas; an empty cell returns null.
 */
public Object getObject(int row, int col) {
  return grid_[row*getNoOfCols()+col]; 
 }
}
