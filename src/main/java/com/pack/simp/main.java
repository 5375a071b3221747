/*
 * Lets the user pick one of ten slots, board1 to board10, under the Multi10 directory on external
 * storage, and starts the copy activity to install the pack into that slot. onCreate first checks
 * whether Multi10 exists. If it does not, a dialog either opens a store search or closes the
 * screen. Otherwise each slot button is labelled with the last line of that slot's boardname.cfg,
 * or "Empty" when the file is missing, and onResume repeats the labelling. A click stores the slot
 * name in Global.currentboard and then either asks for confirmation through dialogue() or goes
 * straight to emptyslot(); both paths set Global.sure to 1, start copy and show done().
 */
package com.pack.simp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * The activity holds no fields of its own; the chosen slot and the name of the pack already in it
 * reach other code only through the static fields of Global.
 */
public class main extends Activity {

	/**
	 * The prompt only informs the user, and OK just dismisses it. setCancelable(false) keeps the
	 * back key from closing it, so the user must press OK before reaching the slot buttons behind
	 * it.
	 */
	public void place() {
		   AlertDialog.Builder builder = new AlertDialog.Builder(this);
		   builder.setMessage("Please choose the position you would like to install The Simpsons sound pack.")
		          .setCancelable(false)
		          .setPositiveButton("OK", new DialogInterface.OnClickListener() {
		              public void onClick(DialogInterface dialog, int id) {
		    dialog.cancel();
		              }
		 });
		 AlertDialog alert = builder.create();
		 alert.show();
		   }
	
	/**
	 * Called by dialogue() and emptyslot() right after copy is started. startActivity does not
	 * wait for copy to run, so this message is built and shown on this activity at once.
	 */
	public void done() {
		   AlertDialog.Builder builder = new AlertDialog.Builder(this);
		   builder.setMessage("Pack has been installed")
		          .setCancelable(false)
		          .setPositiveButton("OK", new DialogInterface.OnClickListener() {
		              public void onClick(DialogInterface dialog, int id) {
		    dialog.cancel();
		              }
		 });
		 AlertDialog alert = builder.create();
		 alert.show();
		   }
	
	/**
	 * Used when the Multi10 directory is absent. Both buttons end with finish(), so this screen
	 * closes whichever one is chosen. The positive button first fires an ACTION_VIEW intent for a
	 * market: search URI, which the platform hands to whatever app handles that scheme.
	 */
	public void notinstalled() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Please install and/or run Multi Board before installing the sound pack")
				.setCancelable(false)
				.setPositiveButton("Download Multi Board",
						new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int id) {
		            Intent intent =
					new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("market://search?q=Multi10"));
					// startActivity runs before finish(), so the store screen is launched while
					// this activity is still alive. Only then is the dialog dismissed and the
					// activity closed.
					startActivity(intent);
					dialog.cancel();
					finish();
				}
			})
			.setNegativeButton("No, Cancel",
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					finish();
				}
			});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Asks before installing over a slot that already has a name. The prompt reads
	 * Global.defaultboard, which the click handler has just set to the last line of that slot's
	 * boardname.cfg. For example, a file holding "Classic" gives "Are you sure you want to install
	 * over Classic?".
	 */
	public void dialogue() {
		   AlertDialog.Builder builder = new AlertDialog.Builder(this);
		   builder.setMessage("Are you sure you want to install over "
					+ Global.defaultboard + "?").setCancelable(false)
		          
		          .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
		               // The flag is set before startActivity, so it already holds 1 when copy is
		               // created. main.this is needed because a bare this inside the listener
		               // refers to the listener itself.
		               Global.sure = 1; 
		               Intent i = new Intent(main.this, copy.class);
		               main.this.startActivity(i);
		               done();
		               dialog.cancel();
		           }
		       })
		       .setNegativeButton("No, Cancel", new DialogInterface.OnClickListener() {
		           // No only closes the dialog. Global.sure is not touched, and
		           // Global.currentboard keeps the slot that the click stored.
		           public void onClick(DialogInterface dialog, int id) {
		                dialog.cancel();
		           }
		       });
		 AlertDialog alert = builder.create();
		 alert.show();
	}
	
	/**
	 * Path for a slot with no boardname.cfg. It runs the same steps as the Yes button in
	 * dialogue() but asks nothing, since there is no existing pack name to warn about.
	 */
	public void emptyslot() {
			  	Global.sure = 1; 
	            Intent i = new Intent(main.this, copy.class);
	            main.this.startActivity(i);
	            done();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// setContentView must run before any findViewById call below, otherwise those lookups
		// return null.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		// Each slot path is built by joining strings onto the external storage root, giving
		// <root>/Multi10/boardN/boardname.cfg. The trailing slash on each directory does no harm
		// because File normalises the path.
		String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
	  	File multiboard = new File(sdcard+"/Multi10/");

	  	// Only the existence of the Multi10 directory decides the branch. A missing boardN
	  	// directory just means its boardname.cfg is missing too.
	  	if (multiboard.exists() == true) {//multiboard installed
	  		// place() only builds and shows a dialog, so the rest of onCreate keeps running and
	  		// the buttons are labelled behind it.
	  		place();
	  		File dir1 = new File(sdcard+"/Multi10/board1/");
			File file1 = new File(dir1, "boardname.cfg");
				// A missing file sets the button text to "Empty" and also writes "Empty" into
				// Global.defaultboard; with several missing slots, each writes the same value. A
				// click on a slot whose file exists overwrites defaultboard before dialogue()
				// reads it.
				if (file1.exists() == false) {
			        Button board1 = findViewById(R.id.board1);
			        board1.setText("Empty");
			        Global.defaultboard = "Empty";
				}
				    // The read is tried even when the file is missing. FileReader then throws
				    // FileNotFoundException, a subclass of IOException, and the empty catch
				    // swallows it, so the "Empty" label set above stays.
				    try {

						BufferedReader br = new BufferedReader(new FileReader(file1));
						String line;

						// Each line read overwrites the label, so the button ends up with the last
						// line of the file; for example, lines "Old" then "New" show "New". An
						// existing but empty file never enters the loop and leaves the layout's
						// text in place.
						while ((line = br.readLine()) != null) {
							Button board1 = findViewById(R.id.board1);
							board1.setText(line);
						}
						br.close();
					} catch (IOException e) {
					}
				    
		  		// Slots 2 to 10 repeat the same check-then-read steps with their own directory and
		  		// button, so a change to one block has to be made in all ten to keep them
		  		// consistent.
		  		File dir2 = new File(sdcard+"/Multi10/board2/");
				File file2 = new File(dir2, "boardname.cfg");
				    if (file2.exists() == false) {
				        Button board2 = findViewById(R.id.board2);
				        board2.setText("Empty");
				        Global.defaultboard = "Empty";
				    }
				   
				    try {

						BufferedReader br = new BufferedReader(new FileReader(file2));
						String line;

						while ((line = br.readLine()) != null) {
							Button board2 = findViewById(R.id.board2);
							board2.setText(line);
						}
						br.close();
					} catch (IOException e) {
					}
				    
					File dir3 = new File(sdcard + "/Multi10/board3/");
					File file3 = new File(dir3, "boardname.cfg");
				    if (file3.exists() == false) {
				        Button board3 = findViewById(R.id.board3);
				        board3.setText("Empty");
				        Global.defaultboard = "Empty";
				    }
				    
				    try {

						BufferedReader br = new BufferedReader(new FileReader(file3));
						String line;
						
						while ((line = br.readLine()) != null) {
							Button board3 = findViewById(R.id.board3);
							board3.setText(line);
						}
						br.close();
					} catch (IOException e) {
					}
				    
					// Each slot has its own try block, so a failure reading one file does not stop
					// the labelling of the slots after it.
					File dir4 = new File(sdcard + "/Multi10/board4/");
					File file4 = new File(dir4, "boardname.cfg");
				    if (file4.exists() == false) {
				        Button board4 = findViewById(R.id.board4);
				        board4.setText("Empty");
				        Global.defaultboard = "Empty";
				       
				    }
				    
				    try {

						BufferedReader br = new BufferedReader(new FileReader(file4));
						String line;

						while ((line = br.readLine()) != null) {
							Button board4 = findViewById(R.id.board4);
							board4.setText(line);
						}
						br.close();
					} catch (IOException e) {
					}
				    
					File dir5 = new File(sdcard + "/Multi10/board5/");
					File file5 = new File(dir5, "boardname.cfg");
				    if (file5.exists() == false) {
				        Button board5 = findViewById(R.id.board5);
				        board5.setText("Empty");
				        Global.defaultboard = "Empty";
				    }
				   
				    try {

						BufferedReader br = new BufferedReader(new FileReader(file5));
						String line;

						while ((line = br.readLine()) != null) {
							Button board5 = findViewById(R.id.board5);
							board5.setText(line);
						}
						br.close();
					} catch (IOException e) {
					}
				   
					File dir6 = new File(sdcard + "/Multi10/board6/");
					File file6 = new File(dir6, "boardname.cfg");
				    if (file6.exists() == false) {
				        Button board6 = findViewById(R.id.board6);
				        board6.setText("Empty");
				        Global.defaultboard = "Empty";
				    }
				   
				    try {

						BufferedReader br = new BufferedReader(new FileReader(file6));
						String line;

						while ((line = br.readLine()) != null) {
							Button board6 = findViewById(R.id.board6);
							board6.setText(line);
						}
						br.close();
					} catch (IOException e) {
					}
				    
					File dir7 = new File(sdcard + "/Multi10/board7/");
					File file7 = new File(dir7, "boardname.cfg");
				    if (file7.exists() == false) {
				        Button board7 = findViewById(R.id.board7);
				        board7.setText("Empty");
				        Global.defaultboard = "Empty";
				    }
				    
				    try {

						BufferedReader br = new BufferedReader(new FileReader(file7));
						String line;

						while ((line = br.readLine()) != null) {
							Button board7 = findViewById(R.id.board7);
							board7.setText(line);
						}
						br.close();
					} catch (IOException e) {
					}
				    
					File dir8 = new File(sdcard + "/Multi10/board8/");
					File file8 = new File(dir8, "boardname.cfg");
				    if (file8.exists() == false) {
				        Button board8 = findViewById(R.id.board8);
				        board8.setText("Empty");
				        Global.defaultboard = "Empty";
				    }
				   
				    try {

						BufferedReader br = new BufferedReader(new FileReader(file8));
						String line;

						while ((line = br.readLine()) != null) {
							Button board8 = findViewById(R.id.board8);
							board8.setText(line);
						}
						br.close();
					} catch (IOException e) {
					}
				    
					File dir9 = new File(sdcard + "/Multi10/board9/");
					File file9 = new File(dir9, "boardname.cfg");
				    if (file9.exists() == false) {
				        Button board9 = findViewById(R.id.board9);
				        board9.setText("Empty");
				        Global.defaultboard = "Empty";
				    }
				   
				    try {

						BufferedReader br = new BufferedReader(new FileReader(file9));
						String line;

						while ((line = br.readLine()) != null) {
							Button board9 = findViewById(R.id.board9);
							board9.setText(line);
						}
						br.close();
					} catch (IOException e) {
					}
				   
					// Last slot, labelled by the same rules. After this point every button shows
					// either a pack name, "Empty" or its layout text.
					File dir10 = new File(sdcard + "/Multi10/board10/");
					File file10 = new File(dir10, "boardname.cfg");
				    if (file10.exists() == false) {
				        Button board10 = findViewById(R.id.board10);
				        board10.setText("Empty");
				        Global.defaultboard = "Empty";
				    }
				
				    try {

						BufferedReader br = new BufferedReader(new FileReader(file10));
						String line;

						while ((line = br.readLine()) != null) {
							Button board10 = findViewById(R.id.board10);
							board10.setText(line);
						}
						br.close();
					} catch (IOException e) {
					}
				 
				
				// The back button is wired in both branches of the existence check, so it works
				// whether or not Multi10 was found.
				Button back = findViewById(R.id.back);
			     back.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						finish();  	
					}
				});
			     // The handler reads the file again at click time instead of trusting the button
			     // text. A file added or removed since the screen was labelled is therefore seen
			     // here.
			     Button board1 = findViewById(R.id.board1);
			     board1.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
						File dir = new File(sdcard + "/Multi10/board1/");
						File file = new File(dir, "boardname.cfg");

						// exists() chooses between the confirm path and the direct path. A read
						// error after this check still leads to dialogue(), and
						// Global.defaultboard then keeps whatever value it held before.
						if (file.exists() == true) {
							try {

								BufferedReader br = new BufferedReader(
										new FileReader(file));

								String line;

								while ((line = br.readLine()) != null) {
									// The last line wins here as it does for the labels, so while
									// the file is unchanged the confirmation shows the same text
									// as the button.
									Global.defaultboard = line;
								}
								br.close();
							} catch (IOException e) {
							}
							// Both branches store the slot's directory name, for example "board1",
							// before any dialog or activity starts, so the value is already set
							// when copy is launched.
							Global.currentboard = "board1";
							dialogue();
						}else{
							Global.currentboard = "board1";
							emptyslot();
						}
					}
				});
			     // This handler and the ones for slots 3 to 10 match the slot 1 handler apart from
			     // the directory and the stored name.
			     Button board2 = findViewById(R.id.board2);
			     board2.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
							File dir = new File(sdcard + "/Multi10/board2/");
							File file = new File(dir, "boardname.cfg");

							if (file.exists() == true) {
								try {

									BufferedReader br = new BufferedReader(
											new FileReader(file));

									String line;

									while ((line = br.readLine()) != null) {
										Global.defaultboard = line;
									}
									br.close();
								} catch (IOException e) {
								}
								Global.currentboard = "board2";
								dialogue();
							}else{
								Global.currentboard = "board2";
								emptyslot();
							}
						}
					});
			     Button board3 = findViewById(R.id.board3);
			     board3.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
							File dir = new File(sdcard + "/Multi10/board3/");
							File file = new File(dir, "boardname.cfg");

							if (file.exists() == true) {
								try {

									BufferedReader br = new BufferedReader(
											new FileReader(file));

									String line;

									while ((line = br.readLine()) != null) {
										Global.defaultboard = line;
									}
									br.close();
								} catch (IOException e) {
								}
								Global.currentboard = "board3";
								dialogue();
							}else{
								Global.currentboard = "board3";
								emptyslot();
							}
						}
					});
			     Button board4 = findViewById(R.id.board4);
			     board4.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
							File dir = new File(sdcard + "/Multi10/board4/");
							File file = new File(dir, "boardname.cfg");

							if (file.exists() == true) {
								try {

									BufferedReader br = new BufferedReader(
											new FileReader(file));

									String line;

									while ((line = br.readLine()) != null) {
										Global.defaultboard = line;
									}
									br.close();
								} catch (IOException e) {
								}
								Global.currentboard = "board4";
								dialogue();
							}else{
								Global.currentboard = "board4";
								emptyslot();
							}
						}
					});
			     Button board5 = findViewById(R.id.board5);
			     board5.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
							File dir = new File(sdcard + "/Multi10/board5/");
							File file = new File(dir, "boardname.cfg");

							if (file.exists() == true) {
								try {

									BufferedReader br = new BufferedReader(
											new FileReader(file));

									String line;

									while ((line = br.readLine()) != null) {
										Global.defaultboard = line;
									}
									br.close();
								} catch (IOException e) {
								}
								Global.currentboard = "board5";
								dialogue();
							}else{
								Global.currentboard = "board5";
								emptyslot();
							}
						}
					});
			     Button board6 = findViewById(R.id.board6);
			     board6.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
							File dir = new File(sdcard + "/Multi10/board6/");
							File file = new File(dir, "boardname.cfg");

							if (file.exists() == true) {
								try {

									BufferedReader br = new BufferedReader(
											new FileReader(file));

									String line;

									while ((line = br.readLine()) != null) {
										Global.defaultboard = line;
									}
									br.close();
								} catch (IOException e) {
								}
								Global.currentboard = "board6";
								dialogue();
							}else{
								Global.currentboard = "board6";
								emptyslot();
							}
						}
					});
			     Button board7 = findViewById(R.id.board7);
			     board7.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
							File dir = new File(sdcard + "/Multi10/board7/");
							File file = new File(dir, "boardname.cfg");

							if (file.exists() == true) {
								try {

									BufferedReader br = new BufferedReader(
											new FileReader(file));

									String line;

									while ((line = br.readLine()) != null) {
										Global.defaultboard = line;
									}
									br.close();
								} catch (IOException e) {
								}
								Global.currentboard = "board7";
								dialogue();
							}else{
								Global.currentboard = "board7";
								emptyslot();
							}
						}
					});
			     Button board8 = findViewById(R.id.board8);
			     board8.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
							File dir = new File(sdcard + "/Multi10/board8/");
							File file = new File(dir, "boardname.cfg");

							if (file.exists() == true) {
								try {

									BufferedReader br = new BufferedReader(
											new FileReader(file));

									String line;

									while ((line = br.readLine()) != null) {
										Global.defaultboard = line;
									}
									br.close();
								} catch (IOException e) {
								}
								Global.currentboard = "board8";
								dialogue();
							}else{
								Global.currentboard = "board8";
								emptyslot();
							}
						}
					});
			     Button board9 = findViewById(R.id.board9);
			     board9.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
							File dir = new File(sdcard + "/Multi10/board9/");
							File file = new File(dir, "boardname.cfg");

							if (file.exists() == true) {
								try {

									BufferedReader br = new BufferedReader(
											new FileReader(file));

									String line;

									while ((line = br.readLine()) != null) {
										Global.defaultboard = line;
									}
									br.close();
								} catch (IOException e) {
								}
								Global.currentboard = "board9";
								dialogue();
							}else{
								Global.currentboard = "board9";
								emptyslot();
							}
						}
					});
			     // Slot 10 handler, using "board10" for both the directory and
			     // Global.currentboard.
			     Button board10 = findViewById(R.id.board10);
			     board10.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
							File dir = new File(sdcard + "/Multi10/board10/");
							File file = new File(dir, "boardname.cfg");

							if (file.exists() == true) {
								try {

									BufferedReader br = new BufferedReader(
											new FileReader(file));

									String line;

									while ((line = br.readLine()) != null) {
										Global.defaultboard = line;
									}
									br.close();
								} catch (IOException e) {
								}
								// The string must match the directory name used above, since both
								// identify the same slot.
								Global.currentboard = "board10";
								dialogue();
							}else{
								Global.currentboard = "board10";
								emptyslot();
							}
						}
					});
			} else {
				// With no Multi10 directory, the slot buttons get no listeners and keep their
				// layout labels. The dialog's buttons or the back button are the only ways to
				// leave the screen.
				notinstalled();
				Button back = findViewById(R.id.back);
			     back.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						finish();  	
					}
				});
			}

	}
		
	/**
	 * Runs after onCreate on first start and again whenever the screen comes back to the front,
	 * for example after the copy activity returns. Any change made to a boardname.cfg while the
	 * screen was hidden then shows on its button. Unlike onCreate it never writes "Empty", so a
	 * slot whose file is missing or unreadable keeps whatever text its button already had.
	 */
	public void onResume() {
		super.onResume();
		  	String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
		    File dir1 = new File(sdcard+"/Multi10/board1/");
			File file1 = new File(dir1, "boardname.cfg");

			try {

				// A missing file makes FileReader throw FileNotFoundException, which the catch
				// ignores. This also covers the case where Multi10 itself does not exist, so every
				// block here is skipped quietly.
				BufferedReader br = new BufferedReader(new FileReader(file1));
				String line;

				// As in onCreate, the last line of the file becomes the label.
				while ((line = br.readLine()) != null) {
					Button board1 = findViewById(R.id.board1);
					board1.setText(line);
				}
				br.close();
			} catch (IOException e) {
			}
			
		    
			// The remaining blocks repeat the same read for slots 2 to 10, each inside its own try
			// so one failure does not stop the rest.
			File dir2 = new File(sdcard+"/Multi10/board2/");
			File file2 = new File(dir2, "boardname.cfg");
			try {

				BufferedReader br = new BufferedReader(new FileReader(file2));
				String line;

				while ((line = br.readLine()) != null) {
					Button board2 = findViewById(R.id.board2);
					board2.setText(line);
				}
				br.close();
			} catch (IOException e) {
			}
		    
			
			File dir3 = new File(sdcard+"/Multi10/board3/");
			File file3 = new File(dir3, "boardname.cfg");
			try {

				BufferedReader br = new BufferedReader(new FileReader(file3));
				String line;

				while ((line = br.readLine()) != null) {
					Button board3 = findViewById(R.id.board3);
					board3.setText(line);
				}
				br.close();
			} catch (IOException e) {
			}
		    
			
			File dir4 = new File(sdcard+"/Multi10/board4/");
			File file4 = new File(dir4, "boardname.cfg");
			try {

				BufferedReader br = new BufferedReader(new FileReader(file4));
				String line;

				while ((line = br.readLine()) != null) {
					Button board4 = findViewById(R.id.board4);
					board4.setText(line);
				}
				br.close();
			} catch (IOException e) {
			}
		    
			
			File dir5 = new File(sdcard+"/Multi10/board5/");
			File file5 = new File(dir5, "boardname.cfg");
			try {

				BufferedReader br = new BufferedReader(new FileReader(file5));
				String line;

				while ((line = br.readLine()) != null) {
					Button board5 = findViewById(R.id.board5);
					board5.setText(line);
				}
				br.close();
			} catch (IOException e) {
			}
		    
			
			File dir6 = new File(sdcard+"/Multi10/board6/");
			File file6 = new File(dir6, "boardname.cfg");
			try {

				BufferedReader br = new BufferedReader(new FileReader(file6));
				String line;

				while ((line = br.readLine()) != null) {
					Button board6 = findViewById(R.id.board6);
					board6.setText(line);
				}
				br.close();
			} catch (IOException e) {
			}
		    
			
			File dir7 = new File(sdcard+"/Multi10/board7/");
			File file7 = new File(dir7, "boardname.cfg");
			try {

				BufferedReader br = new BufferedReader(new FileReader(file7));
				String line;

				while ((line = br.readLine()) != null) {
					Button board7 = findViewById(R.id.board7);
					board7.setText(line);
				}
				br.close();
			} catch (IOException e) {
			}
			
			// Slot 8, read the same way; an unreadable file leaves the previous label in place.
			File dir8 = new File(sdcard+"/Multi10/board8/");
			File file8 = new File(dir8, "boardname.cfg");
			try {

				BufferedReader br = new BufferedReader(new FileReader(file8));
				String line;

				while ((line = br.readLine()) != null) {
					Button board8 = findViewById(R.id.board8);
					board8.setText(line);
				}
				br.close();
			} catch (IOException e) {
			}
		    
			
			File dir9 = new File(sdcard+"/Multi10/board9/");
			File file9 = new File(dir9, "boardname.cfg");
			try {

				BufferedReader br = new BufferedReader(new FileReader(file9));
				String line;

				while ((line = br.readLine()) != null) {
					Button board9 = findViewById(R.id.board9);
					board9.setText(line);
				}
				br.close();
			} catch (IOException e) {
			}
			
			// Final slot. After this the labels reflect the files as they are on storage now,
			// apart from any slot whose file is missing.
			File dir10 = new File(sdcard+"/Multi10/board10/");
			File file10 = new File(dir10, "boardname.cfg");
			try {

				BufferedReader br = new BufferedReader(new FileReader(file10));
				String line;

				while ((line = br.readLine()) != null) {
					Button board10 = findViewById(R.id.board10);
					board10.setText(line);
				}
				br.close();
			} catch (IOException e) {
			}
	}
	
}
