/*
 * Runs a tile-by-tile maze game on a Swing panel, where only the square the player stands on is
 * drawn, as a cross of up to four arms showing its open exits. Key presses go to showNextPiece,
 * which handles commands and then moves XCoord and YCoord inside the pieces grid, indexed [row
 * Y][column X]. Each move ends in setPiece, which sets the panelShow flags and the start or finish
 * message, and then repaints. setMaze, setPieces and setParam replace the grid, start, finish and
 * colour indices, and all of them end in reload, which puts the player back on the start square.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class MazePanel extends JPanel {
	private MazeFrame mediator;
	/**
	 * Five draw flags set by setPiece and read by paintComponent: indices 0 to 3 are the up,
	 * right, down and left arms, and index 4 is the lone centre block drawn for piece 0.
	 */
	private boolean[] panelShow;
	
	private boolean cheat; 							// if cheat mode is enabled
	private boolean freewalk = false;				// if freewalk is enabled, it allows you to 'walk' through walls, 
													// useful for debugging mazes.
	private boolean freewalkUsed = false;			// to see if freewalk is being used, if so it is indicated on screen
	private boolean showPieceCode = false;			// if piece code is enabled
	private boolean displayCount = false;			// if show count is enabled
	private int moveCount = 0;						// number of moves made
	private int colourShow = 0;						// 0=nothing 1=forgroundcolour 2=background colour
	
	private int defultMaze = 0;
	
	private String startFile = "";
	private String title;
	private String author;
	
	private int XStart;
	private int YStart;
	private int XFinish;
	private int YFinish;
	private int foregroundColourIndex;
	private int backgroundColourIndex;
	/**
	 * Maze grid of piece codes 0 to 15; each code is a set of open exits, so 7 opens up and right,
	 * and 15 opens all four sides.
	 */
	private int[][] pieces;
	
	private String mazeComment;
	private int XCoord;
	private int YCoord;
 	
 	/**
 	 * Colour indices cycled by the F and B keys within 1 to 13 and shown by the f/b readout; they
 	 * are also the fallback in setPieces when a maze gives no colour.
 	 */
 	private int foregroundColourTracker;
	private int backgroundColourTracker;
	
	private Color foregroundColour = Color.white;
	private Color backgroundColour = Color.blue;
	
	private boolean alreadyFinished = false;
	private boolean frameLoaded = false;
	
	private String message;
	private boolean enterMazeNumber; 
	private int mazeNumber = 0;
	private static WillTank willTankPanel;


	
	public MazePanel(MazeFrame mediator) {	
		willTankPanel = new WillTank(MazeFrame.PROGRAM_NAME, MazeFrame.VERSION_NUMBER, MazeFrame.DATE_UPDATED);
		willTankPanel.startDialog();
		
		// Allocated before setMaze because setMaze ends in reload, which calls setPiece, and
		// setPiece writes these flags.
		panelShow = new boolean[5];
		this.mediator = mediator;
		setBackground(backgroundColour);
		
		addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent event) {
				showNextPiece(event);
			}
		});
		
		// Maze 0 is built in code, and false keeps the white-on-blue defaults set in the field
		// initialisers.
		setMaze(0, false);
		
		XCoord = XStart;
		YCoord = YStart;
		setPiece(pieces[YCoord][XCoord]);
		aboutDialog();
	}

	/**
	 * Runs the commands first and only then takes oldX and oldY, so a command that reloads or
	 * switches mazes is never counted as a move.
	 */
	public void showNextPiece(KeyEvent event) {
		int keyCode = event.getKeyCode();
		String direction = "";
					
		switch (keyCode) {
			// every key other than the arrows leaves direction empty, so no movement test fires.
			case KeyEvent.VK_LEFT:
				direction = "left";
				break;
			case KeyEvent.VK_UP:
				direction = "up";
				break;
			case KeyEvent.VK_RIGHT:
				direction = "right";
				break;
			case KeyEvent.VK_DOWN:
				direction = "down";
				break;
			case KeyEvent.VK_ESCAPE:
				mediator.loadFile();
				break;
			case KeyEvent.VK_F1:
				helpDialog();
				break;
			case KeyEvent.VK_F2:
				reload(false);
				break;
			case KeyEvent.VK_F3:
				if (displayCount) {
					displayCount = false;						
				} else {
					displayCount = true;
				}
				break;
			case KeyEvent.VK_F4:
				aboutDialog();
				break;
			case KeyEvent.VK_F5:
				willTankPanel.showDialog();
				break;
			case KeyEvent.VK_F6:
				cheatDialog();
				break;
			case KeyEvent.VK_F7:
				if (showPieceCode) {
					showPieceCode = false;
				} else {
					showPieceCode = true;
				}
			 	break;
			case KeyEvent.VK_F8:
				if (freewalk) {
					freewalk = false;
				} else {
					freewalk = true;
				}
				freewalkUsed = true;
				break;
			case KeyEvent.VK_F9:
				if (cheat) {
					cheat = false;
				} else {
					cheat = true;
				}
				break;				
			// all the numbered keys..
			case KeyEvent.VK_1:
				// The digit keys build a decimal number, e.g. M, 1, 2, L loads maze 12. Digits are
				// taken even while entry is not shown, and no bound is applied, so enough digits
				// wrap the int.
				mazeNumber = (mazeNumber*10) + 1;
				break;				
			case KeyEvent.VK_2:
				mazeNumber = (mazeNumber*10) + 2;
				break;	
			case KeyEvent.VK_3:
				mazeNumber = (mazeNumber*10) + 3;
				break;	
			case KeyEvent.VK_4:
				mazeNumber = (mazeNumber*10) + 4;
				break;	
			case KeyEvent.VK_5:
				mazeNumber = (mazeNumber*10) + 5;
				break;
			case KeyEvent.VK_6:
				mazeNumber = (mazeNumber*10) + 6;
				break;	
			case KeyEvent.VK_7:
				mazeNumber = (mazeNumber*10) + 7;
				break;	
			case KeyEvent.VK_8:
				mazeNumber = (mazeNumber*10) + 8;
				break;	
			case KeyEvent.VK_9:
				mazeNumber = (mazeNumber*10) + 9;
				break;			
			// integer division drops the last digit, so 12 becomes 1.
			case KeyEvent.VK_BACK_SPACE:
				mazeNumber = mazeNumber / 10;
				break;
			case KeyEvent.VK_0:
				mazeNumber = mazeNumber * 10; 
				break;	

			// M toggles entry, and L loads the number entered.
			case KeyEvent.VK_M:
				if (enterMazeNumber) {
					enterMazeNumber = false;
					
				} else {
					enterMazeNumber = true;
					mazeNumber = 0;  // start entering a new maze number
				}
				break;
			case KeyEvent.VK_L:
			 	enterMazeNumber = false;
				setMaze(mazeNumber, true);
				break;
				
			case KeyEvent.VK_F:
				// change the foreground colour
				foregroundColourTracker = foregroundColourTracker + 1;				
				// Cycles the index through 1 to 13 and skips 0: from 13, (13 + 1) % 14 gives 0,
				// which becomes 1 (black).
				foregroundColourTracker = foregroundColourTracker % 14;
				
				if (foregroundColourTracker == 0) {
					foregroundColourTracker = 1;
				}
				foregroundColour = newColour(foregroundColourTracker, Color.white);
				colourShow = 1;
				break;
			case KeyEvent.VK_B:
				// change the background colour
				backgroundColourTracker = backgroundColourTracker + 1;
				
				backgroundColourTracker = backgroundColourTracker % 14;
				if (backgroundColourTracker == 0) {
					backgroundColourTracker = 1;
				}
				backgroundColour = newColour(backgroundColourTracker, Color.blue);
				colourShow = 2;
				break;	
				
			default: 
		}
		// Only the code of the square being left decides whether a move may happen. Only one
		// direction string is ever set, so at most one of the four tests below moves the player.
		int oldX = XCoord;
		int oldY = YCoord;
		try {
			//go up
			if ((pieces[YCoord][XCoord] == 1 || pieces[YCoord][XCoord] == 5 || pieces[YCoord][XCoord] == 7 
			 || pieces[YCoord][XCoord] == 10 || pieces[YCoord][XCoord] == 11 || pieces[YCoord][XCoord] == 13 
			 || pieces[YCoord][XCoord] == 14 || pieces[YCoord][XCoord] == 15) && (direction == "up")) {
				YCoord = YCoord - 1;
			}

			//go right
			if ((pieces[YCoord][XCoord] == 2 || pieces[YCoord][XCoord] == 6 || pieces[YCoord][XCoord] == 7 
			 || pieces[YCoord][XCoord] == 8 || pieces[YCoord][XCoord] == 11 || pieces[YCoord][XCoord] == 12 
			 || pieces[YCoord][XCoord] == 14 || pieces[YCoord][XCoord] == 15) && (direction == "right")) {
				XCoord = XCoord + 1;
			}
			//go down
			if ((pieces[YCoord][XCoord] == 3 || pieces[YCoord][XCoord] == 5 || pieces[YCoord][XCoord] == 8 
			 || pieces[YCoord][XCoord] == 9 || pieces[YCoord][XCoord] == 11 || pieces[YCoord][XCoord] == 12 
			 || pieces[YCoord][XCoord] == 13 || pieces[YCoord][XCoord] == 15) && (direction == "down")) {
				YCoord = YCoord + 1;
			}
			//go left
			if ((pieces[YCoord][XCoord] == 4 || pieces[YCoord][XCoord] == 6 || pieces[YCoord][XCoord] == 9 
			 || pieces[YCoord][XCoord] == 10 || pieces[YCoord][XCoord] == 12 || pieces[YCoord][XCoord] == 13 
			 || pieces[YCoord][XCoord] == 14 || pieces[YCoord][XCoord] == 15) && (direction == "left")) {
				XCoord = XCoord - 1;
			}
			
			// A code outside 0 to 15 on the square just reached undoes the move. Freewalk skips
			// this check because it recomputes the move below anyway.
			if (freewalk==false) {
				// to make sure that the current square is valid
				if (pieces[YCoord][XCoord] < 0 || pieces[YCoord][XCoord] > 15) {
					JOptionPane.showMessageDialog(this, "Sorry, that square in the maze layout maze is invalid.\nPlease check the maze for errors (NOTE: all pieces must be numbered between \n0 and 15 where 0 is the blank square only.  This move will be ignored", "Invalid Piece", JOptionPane.WARNING_MESSAGE);
					XCoord = oldX;
					YCoord = oldY;
				}
			}
			
			// Freewalk drops the result of the exit tests and steps one square in the pressed
			// direction whatever the piece codes are.
			if (freewalk) {
				// first reset the coords
				XCoord = oldX;
				YCoord = oldY;

				if (direction == "up") {
					YCoord = YCoord - 1;
				}
				if (direction == "right") {
					XCoord = XCoord + 1;
				}
				if (direction == "down") {
					YCoord = YCoord + 1;
				}
				if (direction == "left") {
					XCoord = XCoord - 1;
				}
				
				try {
					// Reading the cell only serves as a bounds probe; if it throws, the position
					// reverts.
					int junk = pieces[YCoord][XCoord];
				}catch (ArrayIndexOutOfBoundsException e) { 
					//freewalk still can't go beyond the maze borders
					XCoord = oldX;
					YCoord = oldY;
				}
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			// A step off the grid throws when the next exit test or the validity check reads the
			// new cell. The position reverts, and the finally block still runs on return,
			// redrawing the unchanged square without adding a move.
			if (freewalk == false) {
				JOptionPane.showMessageDialog(this, "Sorry, that square does not exist in the maze matrix.\nPlease check the maze for errors.  This move will be ignored", "Invalid Maze matrix", JOptionPane.WARNING_MESSAGE);				
			}
			// freewalk too is kept inside the maze borders
			XCoord = oldX;
			YCoord = oldY;
			return;
		} finally {
			// Counts a move only when the position really changed, so blocked arrows and command
			// keys leave moveCount as it is.
			if (XCoord != oldX || YCoord != oldY) {
				moveCount++;
			}
			setPiece(pieces[YCoord][XCoord]);
		}
	}

		
	private void showFinished() {
		JOptionPane.showMessageDialog(this, "Congratulations, you finished " + title +  " in " + moveCount + " moves!"+ "\n" + title + " was created by " + author, "Well Done!", JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Clears all five flags first, so that arms from the previous square never remain; a code
	 * outside 0 to 15 falls to default and draws nothing.
	 */
	private void setPiece(int number) {
		for (int loop=0;loop<=4;loop++) {
			panelShow[loop] = false;
		}
		
		switch(number) {
			case 0:
				panelShow[4] = true;
				break;
			case 1:
				panelShow[0] = true;
				break;
			case 2:
				panelShow[1] = true;		
				break;
			case 3:
				panelShow[2] = true;		
				break;
			case 4:
				panelShow[3] = true;		
				break;
			case 5:
				panelShow[0] = true;
				panelShow[2] = true;		
				break;
			case 6:
				panelShow[1] = true;
				panelShow[3] = true;		
				break;
			case 7:
				panelShow[0] = true;
				panelShow[1] = true;		
				break;
			case 8:
				panelShow[1] = true;
				panelShow[2] = true;		
				break;
			case 9:
				panelShow[2] = true;
				panelShow[3] = true;		
				break;
			case 10:
				panelShow[3] = true;
				panelShow[0] = true;		
				break;
			case 11:
				panelShow[0] = true;
				panelShow[1] = true;
				panelShow[2] = true;		
				break;	
			case 12:
				panelShow[1] = true;
				panelShow[2] = true;
				panelShow[3] = true;		
				break;
			case 13:
				panelShow[2] = true;
				panelShow[3] = true;
				panelShow[0] = true;		
				break;
			case 14:
				panelShow[3] = true;
				panelShow[0] = true;
				panelShow[1] = true;		
				break;
			case 15:
				panelShow[0] = true;
				panelShow[1] = true;
				panelShow[2] = true;
				panelShow[3] = true;		
				break;
			default:
		}
		message = "";
		if (YCoord == YStart && XCoord == XStart) {
			message = "start";
		}
		// Checked after the start test, so a square that is both start and finish shows "finish".
		if (YCoord == YFinish && XCoord == XFinish) {
			message = "finish";
		}
		repaint();
		// alreadyFinished keeps the congratulation dialog to one showing per run; reload clears
		// it.
		if (alreadyFinished == false) {
			if (message == "finish") {//if they are at the finish
				showFinished();
				alreadyFinished = true;
			}
		}
	}

	public void aboutDialog() {
	JOptionPane.showMessageDialog(this,"Labyrinth (Maze) ©2000-1 Jordan Blake\nVersion 1.7 released 06 Mar 2001\nLabyrinth is FREEWARE, please distribute!\nYou may do what you want with the source code, " +
		"on the condition that\nJordan Blake is duly recognised as the origional author of this work.\n\nPress F1 for help at any time", "About", JOptionPane.INFORMATION_MESSAGE );
	}

	public void helpDialog() {
	JOptionPane.showMessageDialog(this, "Labyrinth (Maze) ©2000-1 Jordan Blake\n* Navigate through the maze by using the arrow keys\nyour aim is to escape the labyrinth (get to the finsih!)\n* " +
		"To load a costom maze, press ESCAPE and select your maze file\n(text files with .maze extentions)\n* To load an inbuilt/included maze, press m, followed by a number" +
		"\nthen press l to load, m to cancel\n* Press f to change the foreground colour\n* Press b to change the background colour" + 
		"\n* Press F2 to restart a maze from the beginning\n* Press F3 to display your current number of moves\n* Press F4 to display the About dialog box" +
		"\n* Press F5 to display the Acme Studio about box\n* Press F6 to display the Debug/Cheat Options dialog box\n* For more help including help on maze design read the help text" +
		"\nfiles that came with this program", "Help", JOptionPane.INFORMATION_MESSAGE);
	}
	
	
	public void cheatDialog() {
		JOptionPane.showMessageDialog(this, "Labyrinth (Maze) ©2000-1 Jordan Blake\nThe following options can be used as cheats, or as debug" +
		"\noptions to check your mazes\n* Press F7 to display the selected piece's corrosponding code\n* Press F8 to display enable/disable freewalk (the ability to walk through the maze)\n* " +
		"Press F9 to display the maze Coordinates of the selected square\n* For more help including help on maze design read the help text" +
		"\nfiles that came with this program", "Cheat/Debug Help", JOptionPane.INFORMATION_MESSAGE);
	}
	
	public void reload(boolean fullReload) {
		XCoord = XStart;
		YCoord = YStart;
		// Cleared before setPiece runs, so that reaching the finish again after a restart shows
		// the dialog again.
		alreadyFinished = false;
		if (fullReload) {
			foregroundColourTracker = foregroundColourIndex;
			backgroundColourTracker = backgroundColourIndex;
		
			// An index of 0, 14 or 15 leaves the current colour unchanged, because newColour falls
			// through its switch and returns the colour it was given.
			foregroundColour = newColour(foregroundColourIndex, foregroundColour);
			backgroundColour = newColour(backgroundColourIndex, backgroundColour);
		}
		
		setPiece(pieces[YCoord][XCoord]);
		freewalk = false;
		freewalkUsed = false;
		moveCount = 0;
		
		if (fullReload) {
			showMazeTitle();
		}		
	}
	
	public void showMazeTitle() {
		String messageBox = "Maze Title: " + title + "  Created By: " + author;
		// Adds the comment line only for a non-empty comment; the built-in Simple Maze sets an
		// empty comment, so only the title and author appear.
		if ((mazeComment != "") && (mazeComment != null) && (mazeComment.length() != 0)) {
			messageBox = messageBox + "\nMaze Comment: " + mazeComment;
		}
		JOptionPane.showMessageDialog(this, messageBox);
	}
	
	public void setPieces(int[][] pieces, int XStart, int YStart, int XFinish, int YFinish, String title, String author,
		int foregroundColourIndex, int backgroundColourIndex, String mazeComment) {
		this.pieces = pieces;
		this.XStart = XStart; 
		this.YStart = YStart;
		this.XFinish = XFinish;
		this.YFinish = YFinish;
		this.title = title;
		this.author = author;
		// An index below 1 means the maze names no colour, so the colour the player last picked
		// with F or B is kept.
		if (foregroundColourIndex >= 1) {
			this.foregroundColourIndex = foregroundColourIndex;
		} else {
			this.foregroundColourIndex = foregroundColourTracker;
		}
		if (backgroundColourIndex >= 1) {
			this.backgroundColourIndex = backgroundColourIndex;
		} else {
			this.backgroundColourIndex = backgroundColourTracker;
		}
		this.mazeComment = mazeComment;
		reload(true);
	}
		
	public void setParam(int foregroundColourIndex, int backgroundColourIndex, int defultMaze, String startFile) {
		// Loads the chosen maze first, with its own colours, and then lets the passed indices
		// override the stored ones when they are 1 or more.
		setMaze(defultMaze, true);
		
		if (foregroundColourIndex >= 1) {
			this.foregroundColourIndex = foregroundColourIndex;
		}
		if (backgroundColourIndex >= 1) {
			this.backgroundColourIndex = backgroundColourIndex;
		}
		

		// These use the passed values rather than the fields, so an index of 0 keeps whatever
		// colour setMaze just applied. The trackers below are also set to the passed values.
		foregroundColour = newColour(foregroundColourIndex, foregroundColour);
		backgroundColour = newColour(backgroundColourIndex, backgroundColour);
		
		foregroundColourTracker = foregroundColourIndex;
		backgroundColourTracker = backgroundColourIndex;	
		repaint();
		
		this.defultMaze = defultMaze;
		this.startFile = startFile;
		
		// A non-empty start file is handed to the mediator after the built-in maze has loaded.
		if ((!"".equals(startFile)) && (startFile != null)) {
			mediator.convertFile(startFile);
		}
	}
	
	/**
	 * Maps 1 to 13 to named AWT colours (12 is white and 2 is blue, the panel defaults). Values
	 * above 15 become a packed RGB colour, so 16711680 gives pure red. Any other value returns the
	 * colour passed in.
	 */
	public Color newColour(int index, Color colour) {
		
		switch (index) {
		   case 1:
			  colour=Color.black;
			  break;
		   case 2:
			  colour=Color.blue;
			  break;
		   case 3:
			  colour=Color.cyan;
			  break;
		   case 4:
			  colour=Color.darkGray;
			  break;
		   case 5:
			  colour=Color.gray;
			  break;
		   case 6:
			  colour=Color.green;
			  break;
		   case 7:
			  colour=Color.lightGray;
			  break;
		   case 8:
			  colour=Color.magenta;
			  break;
		   case 9:
			  colour=Color.orange;
			  break;
		   case 10:
			  colour=Color.pink;
			  break;
		   case 11:
			  colour=Color.red;
			  break;
		   case 12:
			  colour=Color.white;
			  break;
		   case 13:
			  colour=Color.yellow;
			  break;
		   default:
		}
		if (index > 15) { // treat larger values as RGB colour codes
			colour = new Color(index);
		}
		return colour;
	}
	
	/**
	 * Draws the current square's arms in the foreground colour, then the overlay text: the start
	 * or finish message, the maze number being typed, the colour readout, and the cheat and
	 * freewalk markers.
	 */
	public void paintComponent(Graphics gbuffer) {
		super.paintComponent(gbuffer);
		gbuffer.setColor(foregroundColour);
		setBackground(backgroundColour);
		// The key listener only gets events while the panel has focus, so focus is asked for again
		// on every paint.
		requestFocus();
		
		// The arms are 67-pixel-wide bands that overlap in the centre square starting at (66,66),
		// so any set of exits joins up as one shape.
		if (panelShow[0]) { // 1
			gbuffer.fillRect(66,0,67,133);
		}
		if (panelShow[1]) { // 2
			gbuffer.fillRect(66,66,134,67);
		}
		if (panelShow[2]) { // 3
			gbuffer.fillRect(66,66,67,134);
		}
		if (panelShow[3]) { // 4
			gbuffer.fillRect(0,66,133,67);
		}
		if (panelShow[4]) { // 5
			gbuffer.fillRect(66,66,67,67);
		} 
			
		gbuffer.drawString(message, 10, 33);
		
		if (enterMazeNumber) {
			gbuffer.drawString("" + mazeNumber, 3, 194);
		}
		// Any non-zero value draws the readout and counts down once per paint, so a value of 2
		// keeps it on screen for two repaints.
		if (colourShow != 0) {
			colourShow--;
			
			gbuffer.drawString("f" + foregroundColourTracker + " b" + backgroundColourTracker, 10, 23);
		}
		
		// have this stuff at the bottom right
		int xOption = 0;
		if (showPieceCode) {
			gbuffer.drawString("pc: " + pieces[YCoord][XCoord], 158, 182);
		}
		String bar = "";
		if (cheat) {
			bar = "" + XCoord + "," + YCoord;
		}
		if (freewalkUsed) {
			bar = "fw " + bar;
			xOption = -6;
		}
		if (!cheat) { 

			if (freewalkUsed) {
				xOption = -3;			
			}
		}
		// Right-aligns the bar near x 197, taking about 7 pixels per character. For example, cheat
		// alone with "3,2" gives align 23 and x 174, while "fw 3,2" gives align 44, xOption -6 and
		// x 159.
		int align = (bar.length() * 7) + 2;
		if (cheat || freewalkUsed) {
			gbuffer.drawString(bar, 187 - xOption - align + 10, 194);
		}
	
		if (freewalk) {
			gbuffer.drawString("freewalk", 141, 12);
		} 
		if (displayCount) {
			// From 1000 moves on, the shorter "M:" label is used, which keeps the count within the
			// corner.
			if (moveCount < 1000) {
				gbuffer.drawString("Moves: " + moveCount, 3, 12);
			} else { // else if >= 1000 using abbreviated form
				gbuffer.drawString("M: " + moveCount, 3, 12);
			}
		}
	}
	
	/**
	 * Cases 0 to 2 build their grid in code; other numbers are given to the mediator as a file
	 * name, so 12 becomes "i12.maze".
	 */
	public void setMaze(int mazeNum, boolean loadColour) {
		boolean load = true;
		// Resets the colours, title, author and comment first, so a maze that sets none of them,
		// such as case 1, leaves index 0; reload then keeps the current colours.
		foregroundColourIndex = 0;
		backgroundColourIndex = 0;
		title = "";
		author = "";
		mazeComment = "";
		switch (mazeNum) {
			case 0:
				title = "Defult Maze";
				author = "Jordan Blake";
				XStart = 0; 
				YStart = 0;
				XFinish = 3;
				YFinish = 3;
				foregroundColourIndex = 12;
				backgroundColourIndex = 2;
				pieces = new int [][] {
					{2,6,6,9},
					{0,8,12,10},
					{2,13,7,4},
					{2,14,6,4},
				};
				mazeComment = "A very simple and basic maze";
				break;
		   
		   case 1:
				title = "Simple Maze";
				author = "Jordan Blake";
				XStart = 0; 
				YStart = 0;
				XFinish = 4;
				YFinish = 3;
				pieces = new int [][] {
					{2,9,8,6,9},
					{2,15,10,0,5},
					{2,15,12,12,10},
					{2,14,10,7,4},
				};
				break;
		   case 2:
				//complex maze
				title = "Complex Maze";
				author = "Jordan Blake";
				XStart = 0; 
				YStart = 3;
				XFinish = 0;
				YFinish = 4;
				foregroundColourIndex = 12;
				backgroundColourIndex = 2;
				pieces = new int [][] {
					{8,9,8,12,4,0,0},
					{7,15,10,5,0,0,0},
					{0,11,6,15,6,9,0},
					{2,10,0,5,3,5,0},
					{2,9,0,7,10,11,4},
					{0,7,6,14,6,10,0},
				};
				mazeComment = "Complicated Maze";
				break;			
		   default:
				// other mazes are loaded from their included file
				mediator.loadFile("i" + mazeNum + ".maze");
				load = false;
		}
		// For built-in mazes, loadColour decides whether their colours are applied. After a file
		// request, reload(false) returns the player to the start of the current grid without
		// applying colours again.
		if (load) {
			reload(loadColour);
		} else {
			reload(false);
		}
	}
}
