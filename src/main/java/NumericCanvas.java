/*
 * A single digit cell that takes its size from the plain image of its starting digit plus a
 * border, and draws the plain or selected image for its current value. The parent container sets
 * its position and focus. Up and down keys step the value through 0..10, and fire toggles
 * selection.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class NumericCanvas extends Canvas {
 
  private int x_=0;
  private int y_=0;
  private boolean isSelected_;
  private boolean hasFocus_;
  /**
   * Index into the image container's lists, kept within 0..10 by the up and down events.
   */
  private int digitValue_;
  private int width_=0;
  private int heigth_=0;
  private int boarder_=0;
  private NumericImageContainer ic_;
  
  public NumericCanvas(NumericImageContainer ic,int digitValue, 
		  int boarder) {
	this.boarder_ =boarder; 
    this.digitValue_ = digitValue;
    this.ic_=ic;
    Image image = this.ic_.getImage(digitValue,false);
    heigth_=image.getHeight();
    width_=image.getWidth();
  }
  
  public boolean isSelected() {
	  return isSelected_; 
  }
  
  public void setSelected(boolean sel) {
	  isSelected_=sel; 
  }
  
  public void setSelected(int cellIndex, boolean sel) {
	  isSelected_=sel; 
  }  
  
  public int getHeight() {
    return heigth_+boarder_*2;
  }
  
  public int getWidth() {
    return width_+boarder_*2;
  }
  
  public int getX() {
     return x_; 
  }
  
  public int getY() {
	  return y_; 
  }
  
  public void setPos(int x,int y) {
    x_=x;
    y_=y;
  }
  
  public void setFocus(boolean b) {
    hasFocus_ = b;
  }
  
  public boolean hasFocus() {
    return hasFocus_;
  }
  
  public void moveDownEvent() {

    // Wraps 0 to 10, the last image index.
    if(digitValue_==0) {
		  digitValue_=10;
	  } else {
		  digitValue_-=1;
	  }
	  	  
  }
  
  public void moveUpEvent() {
    // Wraps 10 back to 0 across the 11 indexes.
    digitValue_= (digitValue_+1) % 11;  
  }
  
  /**
   * Toggles selection and always drops focus.
   */
  public void fireEvent() {
	  setFocus(false);
	  if(isSelected()) {
	    setSelected(false);
	  } else {
	    setSelected(true);
	  }
  }
  public void paint(Graphics g) {
    Image image=null;
    
    // Focused or selected cells use the selected image.
    if( hasFocus_ ) {
    	image = ic_.getImage(digitValue_,true);    	
    } else if(isSelected_) {
       image = ic_.getImage(digitValue_,true);
    } else {
       image = ic_.getImage(digitValue_,false);
    } 
    
    // getImage returns null for indexes of 11 and up, and drawImage then throws
    // NullPointerException. That exception is swallowed, so the cell is left blank.
    try {
      g.drawImage(image,getX()+boarder_,getY()+boarder_,Graphics.TOP|Graphics.LEFT);
    } catch(NullPointerException nex) {
    	
    }
    
    g.setColor(0,0,0);
    if(hasFocus_) {
      g.setColor(255,0,0);
    }   
  }
  
  
}
