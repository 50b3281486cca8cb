/*
 * Loads eleven plain and eleven selected images, one pair for each name in imageNameList, and
 * hands them out by index and pressed state.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;

public class NumericImageContainer {
  
  private Image imagePlainList[];
  private Image imageSelectedList[];
  private String imageNameList[]={"underscore","one","two","three","four","five","six",
      "seven","eight","nine","none"};
  
  
  public NumericImageContainer(int width, int height, String fileSuffix) {
    imagePlainList = new Image[11];
    imageSelectedList = new Image[11];
    
    for(int i=0; i<11; i++) {
      try {
	       // The resource path is "/" + name + "_plain_" or "_selected_" + suffix + ".PNG". Any
	       // image that fails to load aborts construction with a RuntimeException.
	       imagePlainList[i] =Image.createImage("/"+imageNameList[i]+"_plain_"+fileSuffix+".PNG");
	       imageSelectedList[i] =Image.createImage("/"+imageNameList[i]+"_selected_"+fileSuffix+".PNG");     
      } catch(IOException ioex) {
	       throw new RuntimeException("Unable to load Image: "+ioex);   
      }
    }
  }
  
  public Image getImage(int digit, boolean ispressed) {
    // Indexes of 11 and up give null; negative ones throw ArrayIndexOutOfBoundsException.
    if(digit<11) {    
	    if(ispressed)
	      return imageSelectedList[digit];
	    else
	      return imagePlainList[digit];
    } else {
      return null;  
    }
  }
}
