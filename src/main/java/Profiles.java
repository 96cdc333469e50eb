/*
 * Reads and writes integer settings for window position, size, tab width and text wrap, kept as
 * key/value text in setting.ini in the working directory. Each load method opens the file afresh
 * and looks up one key, using a default when the key or the file is missing. It parses the value
 * as base 10 and prints it before returning it. locateSave writes all six layout keys, while
 * tabSizeSave reads the file first so that only "tab" changes. I/O errors are ignored.
 */
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

 class Profiles extends Properties {

//位置ロード＆セーブ
	 void locateSave(int x,int y,int w,int h,int t,int wrap) {
	 	 // Starts from an empty Properties, so any other key already in setting.ini, such as one
	 	 // read by settingLoad, is gone once this is stored.
	 	 Properties prop = new Properties();
	 	 prop.setProperty("locx",String.valueOf(x));
	 	 prop.setProperty("locy",String.valueOf(y));
	 	 prop.setProperty("width",String.valueOf(w));
	 	 prop.setProperty("height",String.valueOf(h));
	 	 prop.setProperty("tab",String.valueOf(t));
	 	 prop.setProperty("textwrap",String.valueOf(wrap));
	 	try{
	 		prop.store(new FileOutputStream("setting.ini"), null);
	 	 }catch(IOException e){}
	 	}

	 int locateLoadwidth(){
		 Properties prop = new Properties();
		 try{
		 	 prop.load(new FileInputStream("setting.ini"));
		 }catch(IOException e){}
		 // "100" applies when the key is absent, including when the file could not be read. A
		 // stored value that is not a number makes parseInt throw NumberFormatException to the
		 // caller.
		 String stx = prop.getProperty("width","100");
		int inx=Integer.parseInt(stx,10);
		 System.out.println("xの値は、"+inx);
		return inx;

		 }

	 int locateLoadheight(){
		 Properties prop = new Properties();
		 try{
		 	 prop.load(new FileInputStream("setting.ini"));
		 }catch(IOException e){}
			String sty = prop.getProperty("height","100");
		int iny=Integer.parseInt(sty,10);
		 System.out.println("yの値は、"+iny);
		return iny;
		 }

	 int locateLoadlocx(){
		 Properties prop = new Properties();
		 try{
		 	 prop.load(new FileInputStream("setting.ini"));
		 }catch(IOException e){}
			String stlocx = prop.getProperty("locx","100");
		int iloc=Integer.parseInt(stlocx,10);
		System.out.println("locxの値は、"+iloc);
		return iloc;
		 }

	 int locateLoadlocy(){
		 Properties prop = new Properties();
		 try{
		 	 prop.load(new FileInputStream("setting.ini"));
		 }catch(IOException e){}
			String stlocy = prop.getProperty("locy","100");
		int jloc=Integer.parseInt(stlocy,10);
		 System.out.println("locyの値は、"+jloc);
		return jloc;
		 }

	 int settingLoad(String str){
		 Properties prop = new Properties();
		 try{
		 	 prop.load(new FileInputStream("setting.ini"));
		 }catch(IOException e){}
			// Generic lookup for any key, e.g. settingLoad("textwrap") returns the saved wrap
			// flag, or 100 if none was saved.
			String settings = prop.getProperty(str,"100");
		int isetting=Integer.parseInt(settings,10);
		System.out.println(str+"の値は、"+isetting);
		return isetting;
		 }


	 int tabSizeLoad(){
		 Properties prop = new Properties();
		 try{
		 	 prop.load(new FileInputStream("setting.ini"));
		 }catch(IOException e){}
			// Tab width defaults to 8 rather than 100.
			String tstr = prop.getProperty("tab","8");
			int ti=Integer.parseInt(tstr,10);
		 	System.out.println("タブサイズは"+ti);
			return ti;
			}

	 void tabSizeSave(int tab) {
	 	 Properties prop = new Properties();
	 	 // 他のキーを残すため, 先に今の設定を読む
	 	 try{
	 	 	 prop.load(new FileInputStream("setting.ini"));
	 	 }catch(IOException e){}
	 	 // Only "tab" is overwritten; the other loaded keys are written back unchanged.
	 	 prop.setProperty("tab",String.valueOf(tab));
	 	try{
	 		prop.store(new FileOutputStream("setting.ini"), null);
	 	 }catch(IOException e){}
	 	}

}
