/*
 * Installs a board pack: on creation it makes a Multi10 folder tree on external storage for the
 * board named in Global.currentboard, copies the app's bundled assets into it, records that board
 * in default.cfg and then finishes. The asset list is read once and scanned again for each
 * filename prefix, and the prefix picks the destination: the board folder, the Multi10 root, or
 * one of ten series folders. The folders are made before any copy, since FileOutputStream does not
 * create missing parent directories.
 */
package com.pack.simp;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

/**
 * Does all of its work inside onCreate and sets no layout, so the user sees nothing but toasts
 * before it finishes.
 */
public class copy extends Activity {
    /** Called when the activity is first created. */
    
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
   
      super.onCreate(savedInstanceState);
 
  // Absolute external-storage root used to build every copy destination; default.cfg is built from
  // the File sdcard instead, which names the same directory.
  String sdRootDir = Environment.getExternalStorageDirectory().getAbsolutePath();

      	
   		/*......... Copy Files from Assets to Sdcard  ...............*/ 
  
      	File folder = new File(Environment.getExternalStorageDirectory() + "/Multi10");
      	// When Global.currentboard is null, string concatenation yields a folder literally named
      	// "null", so a board name must be set before this activity starts.
      	File folder2 = new File(Environment.getExternalStorageDirectory() + "/Multi10/"+Global.currentboard);
      	// Ten series folders, series1 to series10, each receive the assets of one name prefix in
      	// the loops below.
      	File folder2s1 = new File(Environment.getExternalStorageDirectory() + "/Multi10/"+Global.currentboard+"/series1");
      	File folder2s2 = new File(Environment.getExternalStorageDirectory() + "/Multi10/"+Global.currentboard+"/series2");
      	File folder2s3 = new File(Environment.getExternalStorageDirectory() + "/Multi10/"+Global.currentboard+"/series3");
      	File folder2s4 = new File(Environment.getExternalStorageDirectory() + "/Multi10/"+Global.currentboard+"/series4");
      	File folder2s5 = new File(Environment.getExternalStorageDirectory() + "/Multi10/"+Global.currentboard+"/series5");
      	File folder2s6 = new File(Environment.getExternalStorageDirectory() + "/Multi10/"+Global.currentboard+"/series6");
      	File folder2s7 = new File(Environment.getExternalStorageDirectory() + "/Multi10/"+Global.currentboard+"/series7");
      	File folder2s8 = new File(Environment.getExternalStorageDirectory() + "/Multi10/"+Global.currentboard+"/series8");
      	File folder2s9 = new File(Environment.getExternalStorageDirectory() + "/Multi10/"+Global.currentboard+"/series9");
      	File folder2s10 = new File(Environment.getExternalStorageDirectory() + "/Multi10/"+Global.currentboard+"/series10");
      	
 
      	// mkdir creates one level only, so the Multi10 root must come first, then the board
      	// folder, then its series folders; each call returns false without error when the folder
      	// already exists, so a repeat install reuses them. The results are not checked, so a
      	// folder that could not be made surfaces only later, as an exception from
      	// FileOutputStream.
      	folder.mkdir(); folder2.mkdir();folder2s1.mkdir();folder2s2.mkdir();folder2s3.mkdir();folder2s4.mkdir();folder2s5.mkdir();folder2s6.mkdir();folder2s7.mkdir();folder2s8.mkdir();folder2s9.mkdir();folder2s10.mkdir();//Creates the folders 
      	
      	
      	File sdcard = Environment.getExternalStorageDirectory(); //gets the path to the sd card 
    	File boardFolder = new File(sdcard.getAbsolutePath() + "/Multi10/"+Global.currentboard+"/"); //the board's directory 
    	File nomedia = new File(boardFolder.getAbsolutePath() + "/.nomedia"); //marker that hides the board's images from the media scanner
    	nomedia.mkdirs(); //creates .nomedia itself as a directory
    	try { nomedia.createNewFile(); }
    	catch (IOException e1) { e1.printStackTrace();	}
    	// Only logs whether the marker exists; the result changes nothing else.
    	if(nomedia.exists()){Log.d("NOTICE", "It EXISTS! ");}
    	else{Log.d("NOTICE", "It Doesn't! ");}
    	
    // Any exception here skips all remaining copies and the default.cfg write, and a toast
    // reports that the pack was not installed.
    try{


        AssetManager assetManager = getAssets();
                  // list("") returns the names at the top of the assets tree; every loop below
                  // scans this same array, each with its own name prefix.
                  String[] files = assetManager.list("");

// startsWith matches the exact name and any longer name with the same prefix, so a name such as
// Config.txt.bak would be copied too.
for(String filename : files) if(filename.startsWith("Config.txt"))
  {
   Log.d("Notice", "Copying asset file " + filename);
   InputStream in = assetManager.open(filename);
   // Each asset is copied whole through one buffer sized from available() and filled by
   // readFully, which reads until the buffer is full.
   int size = in.available();
   // Example: an asset whose available() reports 2048 gets a 2048-byte buffer, and readFully
   // blocks until all 2048 bytes arrive or throws EOFException if the stream ends first.
   byte[] buffer = new byte[size];
   new DataInputStream(in).readFully(buffer);
   in.close();
   // FileOutputStream truncates any file already at this path, so reinstalling overwrites older
   // copies rather than appending to them.
   FileOutputStream fos = new FileOutputStream(sdRootDir + "/Multi10/"+Global.currentboard +"/" + filename);
   fos.write(buffer);
   fos.close();
  }
     

   
          // Same whole-file copy into the board folder, for names beginning with size.cfg.
          for(String filename : files) if(filename.startsWith("size.cfg"))
 {
  Log.d("Notice", "Copying asset file " + filename);
  InputStream in = assetManager.open(filename);
  int size = in.available();
  byte[] buffer = new byte[size];
  new DataInputStream(in).readFully(buffer);
  in.close();

  FileOutputStream fos = new FileOutputStream(sdRootDir + "/Multi10/"+Global.currentboard +"/" + filename);
  fos.write(buffer);
  fos.close();
 }
          // Names beginning with logo are copied into the board folder under the same name.
          for(String filename : files) if(filename.startsWith("logo"))
 {
  Log.d("Notice", "Copying asset file " + filename);
  InputStream in = assetManager.open(filename);
  int size = in.available();
  byte[] buffer = new byte[size];
  new DataInputStream(in).readFully(buffer);
  in.close();

  FileOutputStream fos = new FileOutputStream(sdRootDir + "/Multi10/"+Global.currentboard +"/" + filename);
  fos.write(buffer);
  fos.close();
 }
          
           // files starting with "1" go to the Multi10 root, not the board folder
           for(String filename : files) if(filename.startsWith("1"))
 {
  Log.d("Notice", "Copying asshat file " + filename);
  InputStream in = assetManager.open(filename);
  int size = in.available();
  byte[] buffer = new byte[size];
  new DataInputStream(in).readFully(buffer);
  in.close();

  // Because this path has no board segment, installing another board later overwrites any
  // same-named file here.
  FileOutputStream fos = new FileOutputStream(sdRootDir + "/Multi10/" + filename);
  fos.write(buffer);
  fos.close();
 }
   

   
          // Names beginning with board go to the board folder; loop order does not matter, since
          // the prefixes in this method pick disjoint sets of names.
          for(String filename : files) if(filename.startsWith("board"))
 {
  Log.d("Notice", "Copying asset file " + filename);
  InputStream in = assetManager.open(filename);
  int size = in.available();
  byte[] buffer = new byte[size];
  new DataInputStream(in).readFully(buffer);
  in.close();

  FileOutputStream fos = new FileOutputStream(sdRootDir + "/Multi10/"+Global.currentboard +"/" + filename);
  fos.write(buffer);
  fos.close();
 }
   

   
          // Series 1 is matched with s1s and s1b rather than s1, because s1 would also catch every
          // s10 name and copy it into series1.
          for(String filename : files) if(filename.startsWith("s1s"))
 {
  Log.d("Notice", "Copying asset file " + filename);
  InputStream in = assetManager.open(filename);
  int size = in.available();
  byte[] buffer = new byte[size];
  new DataInputStream(in).readFully(buffer);
  in.close();

  FileOutputStream fos = new FileOutputStream(sdRootDir + "/Multi10/"+Global.currentboard+"/series1/" + filename);
  fos.write(buffer);
  fos.close();
 }
   

   
          // The second series-1 prefix; its files share the series1 folder with the s1s files.
          for(String filename : files) if(filename.startsWith("s1b"))
 {
  Log.d("Notice", "Copying asset file " + filename);
  InputStream in = assetManager.open(filename);
  int size = in.available();
  byte[] buffer = new byte[size];
  new DataInputStream(in).readFully(buffer);
  in.close();

  FileOutputStream fos = new FileOutputStream(sdRootDir + "/Multi10/"+Global.currentboard+"/series1/" + filename);
  fos.write(buffer);
  fos.close();
 }
   

   
          // From here on, series n takes the names beginning with sn and places them in the folder
          // seriesn.
          for(String filename : files) if(filename.startsWith("s2"))
 {
  Log.d("Notice", "Copying asset file " + filename);
  InputStream in = assetManager.open(filename);
  int size = in.available();
  byte[] buffer = new byte[size];
  new DataInputStream(in).readFully(buffer);
  in.close();

  FileOutputStream fos = new FileOutputStream(sdRootDir + "/Multi10/"+Global.currentboard+"/series2/" + filename);
  fos.write(buffer);
  fos.close();
 }
   

   
          for(String filename : files) if(filename.startsWith("s3"))
 {
  Log.d("Notice", "Copying asset file " + filename);
  InputStream in = assetManager.open(filename);
  int size = in.available();
  byte[] buffer = new byte[size];
  new DataInputStream(in).readFully(buffer);
  in.close();

  FileOutputStream fos = new FileOutputStream(sdRootDir + "/Multi10/"+Global.currentboard+"/series3/" + filename);
  fos.write(buffer);
  fos.close();
 }
   

   
          for(String filename : files) if(filename.startsWith("s4"))
 {
  Log.d("Notice", "Copying asset file " + filename);
  InputStream in = assetManager.open(filename);
  int size = in.available();
  byte[] buffer = new byte[size];
  new DataInputStream(in).readFully(buffer);
  in.close();

  FileOutputStream fos = new FileOutputStream(sdRootDir + "/Multi10/"+Global.currentboard+"/series4/" + filename);
  fos.write(buffer);
  fos.close();
 }
   

   
          for(String filename : files) if(filename.startsWith("s5"))
 {
  Log.d("Notice", "Copying asset file " + filename);
  InputStream in = assetManager.open(filename);
  int size = in.available();
  byte[] buffer = new byte[size];
  new DataInputStream(in).readFully(buffer);
  in.close();

  FileOutputStream fos = new FileOutputStream(sdRootDir + "/Multi10/"+Global.currentboard+"/series5/" + filename);
  fos.write(buffer);
  fos.close();
 }
   

   
          for(String filename : files) if(filename.startsWith("s6"))
 {
  Log.d("Notice", "Copying asset file " + filename);
  InputStream in = assetManager.open(filename);
  int size = in.available();
  byte[] buffer = new byte[size];
  new DataInputStream(in).readFully(buffer);
  in.close();

  FileOutputStream fos = new FileOutputStream(sdRootDir + "/Multi10/"+Global.currentboard+"/series6/" + filename);
  fos.write(buffer);
  fos.close();
 }
   

   
          // Names beginning with s7 go to series7.
          for(String filename : files) if(filename.startsWith("s7"))
 {
  Log.d("Notice", "Copying asset file " + filename);
  InputStream in = assetManager.open(filename);
  int size = in.available();
  byte[] buffer = new byte[size];
  new DataInputStream(in).readFully(buffer);
  in.close();

  FileOutputStream fos = new FileOutputStream(sdRootDir + "/Multi10/"+Global.currentboard+"/series7/" + filename);
  fos.write(buffer);
  fos.close();
 }
   

   
          for(String filename : files) if(filename.startsWith("s8"))
 {
  Log.d("Notice", "Copying asset file " + filename);
  InputStream in = assetManager.open(filename);
  int size = in.available();
  byte[] buffer = new byte[size];
  new DataInputStream(in).readFully(buffer);
  in.close();

  FileOutputStream fos = new FileOutputStream(sdRootDir + "/Multi10/"+Global.currentboard+"/series8/" + filename);
  fos.write(buffer);
  fos.close();
 }
   

   
          for(String filename : files) if(filename.startsWith("s9"))
 {
  Log.d("Notice", "Copying asset file " + filename);
  InputStream in = assetManager.open(filename);
  int size = in.available();
  byte[] buffer = new byte[size];
  new DataInputStream(in).readFully(buffer);
  in.close();

  FileOutputStream fos = new FileOutputStream(sdRootDir + "/Multi10/"+Global.currentboard+"/series9/" + filename);
  fos.write(buffer);
  fos.close();
 }
   

   
          // s10 names reach only this loop, since neither series-1 prefix matches them.
          for(String filename : files) if(filename.startsWith("s10"))
 {
  Log.d("Notice", "Copying asset file " + filename);
  InputStream in = assetManager.open(filename);
  int size = in.available();
  byte[] buffer = new byte[size];
  new DataInputStream(in).readFully(buffer);
  in.close();

  FileOutputStream fos = new FileOutputStream(sdRootDir + "/Multi10/"+Global.currentboard+"/series10/" + filename);
  fos.write(buffer);
  fos.close();
 }
   
                
           // remember the current board as the default one
           try{
                   // Stores only the board name, with no newline, replacing any earlier default. On
                   // a write failure the old default stays and a toast reports it.
                   BufferedWriter out = new BufferedWriter(new FileWriter(sdcard +"/Multi10/default.cfg"));
                   // Written only after every asset loop has finished, so a failed copy leaves
                   // default.cfg unchanged.
                   out.write(Global.currentboard);
                   // flush pushes the buffered name to the file; close would also flush on its
                   // own.
                   out.flush();
                   out.close();
                  }
                  catch(IOException e){ Toast.makeText(this, "The default board could not be saved", Toast.LENGTH_LONG).show(); }     
                  
                  
              
   }
                 
    	catch(Exception e){ Toast.makeText(this, "Pack could not be installed", Toast.LENGTH_LONG).show(); }
    	
 // Closes this activity on every path, after any toast has been queued.
 finish();

}}
