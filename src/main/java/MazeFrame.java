import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Main frame class, also contains a panel
 * to hold all data display and drawing. 
 * Contains the load file and maze to matrix
 * methods.
 */
public class MazeFrame extends JFrame
{

    /**
     * Stores information about the program,
     * constant.
     */
    public static final String 
    PROGRAM_NAME = "Labyrinth",
    VERSION_NUMBER = "1.7.2",
    DATE_CREATED = "September 2001",
    DATE_UPDATED = "10 May 2001",
    AUTHOR = "Alex Example";


    /**
     * ioError is true if reading the file failed
     * with an IO error, so that sendMaze() neither
     * reports a maze error nor sends the maze on.
     */
    private boolean ioError = false;


    /**
     * criticalError is set when loading
     * failed, so as to call an error message
     * from sendMaze, if it wasn't already
     * called from an Exception
     */
    private boolean criticalError = false;


    /**
     * Has the load for a specific file
     * been sucessful?
     */
    private boolean loadSucess = false;


    private int defultMaze = 0;

    /**
     * String which stores the name of the
     * present file to load on startup
     */
    private String startFile = "";


    /**
     * Main Display panel, handles output, etc.
     */
    private MazePanel panels;


    /*
     * An file loads information:
     */
    private int
    foregroundColourIndex,
    backgroundColourIndex,
    XStart,
    YStart,
    XFinish,
    YFinish;

    private int[][]pieces;

    private String 
    mazeComment,
    title,
    author;

    private int height,width;


    /**
     * used to determine if building the
     * file dialog box will require setting
     * the current directory, or loading the
     * one already set.
     */
    private boolean firstFileLoad = true;


    /**
     * In order to only ask for the users
     * directory once, keeps track of it after
     * first browsing.
     */
    private String currentDirectory;

    /**
     * Reader for the maze file currently being loaded.
     */
    private BufferedReader br;

    /**
     * Program's entrance function,
     * creates and shows a MazeFrame.
     */
    public static void main(String[]args)
    {
        MazeFrame frame = new MazeFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setIconImage(Toolkit.getDefaultToolkit().getImage("javajim.gif"));
        frame.setVisible(true);

        //optional start-up parameters: foreground background maze [file]
        if (args.length >= 3)
        {
            frame.foregroundColourIndex = Integer.parseInt(args[0]);
            frame.backgroundColourIndex = Integer.parseInt(args[1]);
            frame.defultMaze = Integer.parseInt(args[2]);
            if (args.length > 3)
                frame.startFile = args[3];
            frame.panels.setParam(frame.foregroundColourIndex, frame.backgroundColourIndex, frame.defultMaze, frame.startFile);
        }
    }

    /**
     * Sets up frame, and panel.
     */
    public MazeFrame()
    {

        setTitle(PROGRAM_NAME);
        // The frame is 27 pixels taller than the 200-pixel panel, leaving room for the window
        // decorations.
        setBounds(50,50,200,200+27);
        setResizable(false);
        Container pane = getContentPane();
        // With no layout manager, the panel is placed only by its setBounds call.
        pane.setLayout(null);

        panels = new MazePanel(this);
        panels.setBounds(0,0,200,200);
        pane.add(panels);
    }



    /**
     * Prompts user to select file and calls
     * the maze conversion file, if correct.
     */
    public void loadFile()
    {
        FileDialog fd = new FileDialog(this, "Load Maze", FileDialog.LOAD);

        //If it is the first file load should set the current
        //directory to the user.dir location, if it isn't,
        //just use the last one recorded. :)
        if(firstFileLoad)
            fd.setDirectory(System.getProperty("user.dir"));
        else
            fd.setDirectory(currentDirectory);

        fd.setFile("*.maze");    
        fd.show(); 

        // getFile() is null when the dialog is cancelled. The directory is only remembered after a
        // file was chosen, even if that file then fails to load.
        if(fd.getFile() != null)
        {
            convertFile(fd.getDirectory() + fd.getFile());
            currentDirectory=fd.getDirectory();
            firstFileLoad=false;
        }
    }

    /**
     * Same as the above function, but
     * takes maze name as paramater, rather
     * than prompting user for one, and
     * loads it from the included directory.
     */
    public void loadFile(String mazeName)
    {
        // Relative path, resolved against the working directory.
        convertFile("included/" + mazeName);
    }

    /**
     * Loads a text maze file into matrix
     * and converts, error checks, and runs 
     * program if succesful, and outputs
     * error message if somthings fails
     */
    public void convertFile(String file)
    {
        //First resets the state left by any previous load
        ioError=false;
        criticalError=false;
        loadSucess=false;

        //So they incorrent number returned isn't remembered 
        //if the next maze fails to load, the height should be
        mazeComment=null;
        height=0;
        width=0;
      
        // Expected layout, one item per line: title, author, a skipped line, start "x y", finish
        // "x y", a size comment, "width height", a skipped line, height rows of numbers, a skipped
        // line, "foreground background", a skipped line, then comment lines up to "#eoc".
        try
        {
            int 
            ColHeight,
            i,
            tokNum = 0,
            tokCurrent = 0;

            String line;

            br = new BufferedReader(new FileReader(file));

            //Now to split up the data from the file
            title=br.readLine();
            author=br.readLine();

            br.readLine();  //skips a line


            // If the file ends early, line is null and the tokenizer throws NullPointerException,
            // which sets criticalError.
            line=br.readLine();
            StringTokenizer t = new StringTokenizer(line);
            // A bad or missing number here lands in the outer NumberFormatException or
            // NoSuchElementException catch, which sets no flag. loadSucess stays false, so
            // sendMaze still reports the maze as failed.
            XStart=Integer.parseInt(t.nextToken());
            YStart=Integer.parseInt(t.nextToken());

            line=br.readLine();
            t = new StringTokenizer(line);
            XFinish=Integer.parseInt(t.nextToken());
            YFinish=Integer.parseInt(t.nextToken());

            br.readLine();  //gets the size comment

            line=br.readLine();
            t = new StringTokenizer(line);

            try
            {    
                width=Integer.parseInt(t.nextToken());
                height=Integer.parseInt(t.nextToken());
            }
            catch(NumberFormatException e)
            {
                // Caught here so reading goes on. width and height keep the 0 they were reset to,
                // which the check below rejects.
                criticalError=true;
            }


            //Incorrect values for width, == 0 fails with arrayoutofbound, but < 0 with negativeArray,
            //both caught below
            if (width < 1 || height < 1)
                criticalError=true;


            br.readLine();

            pieces = new int[height][width];

            for(ColHeight=0;ColHeight<=height-1;ColHeight++)
            {
                line = br.readLine();
                if(line==null)
                    criticalError=true;
                // For a missing row, the null line makes this throw NullPointerException, which
                // ends the load with criticalError set.
                t = new StringTokenizer(line);

                // Non-numeric tokens are skipped without moving i. Short rows leave their
                // remaining cells at 0. In a row "1 2 3 4" with width 3, the 4 overwrites the 3.
                for(i=0;t.hasMoreTokens();)
                {
                    try
                    {

                        pieces[ColHeight][i] = Integer.parseInt(t.nextToken());

                        //stays on the last column so extra
                        //tokens can't go out of bounds
                        if (i!=width-1)
                            i++;
                    }
                    catch(NumberFormatException e) {}
                }
            }

            // Set only once every row is read. Missing colour or comment lines after this point do
            // not undo it.
            loadSucess=true;
            br.readLine();
            line=br.readLine();

            if(line != null)
            {
                StringTokenizer c = new StringTokenizer(line);

                try
                {
                    // If the colour line is missing, blank or not numeric, both indices keep the
                    // values from the previous load; a line with one number sets the foreground only.
                    foregroundColourIndex=Integer.parseInt(c.nextToken());
                    backgroundColourIndex=Integer.parseInt(c.nextToken());
                }

                catch(NumberFormatException | NoSuchElementException e){}   
            }   

            //comment parsing...
            if(line != null)
                line=br.readLine();

            boolean eoc = false;
            if (line==null)
                eoc=true;

            //end of comment
            String comment ="#eoc";
            // Stays null when the load stops before this point.
            mazeComment="";
            while(eoc==false)
            {
                line=br.readLine();

                if(line == null)
                    eoc=true;
                else
                {
                    try
                    {
                        // Only the first four characters are compared, so "#eocXYZ" also ends the
                        // comment. Lines shorter than four characters throw and are caught, so
                        // they are kept, an empty line adding just "\n".
                        if(line.charAt(0)==comment.charAt(0) && line.charAt(1)==comment.charAt(1) && line.charAt(2)==comment.charAt(2) && line.charAt(3)==comment.charAt(3))
                            eoc=true;
                    }
                    catch(StringIndexOutOfBoundsException e) { }
                }


                if (eoc==false)
                    mazeComment += line.trim() + "\n";
            }
        }
        catch(IOException ioE) 
        {
            JOptionPane.showMessageDialog
            (
                this,
                "File Corrupt or Missing!\nThis file cannot be loaded.",
                "IO Error!",
                JOptionPane.ERROR_MESSAGE
            ); 
            ioError=true;
        }
        catch(NumberFormatException nfE) 
        {
            
        }
        catch(NoSuchElementException NSE) { }
        catch(NullPointerException NPE) 
        {
            criticalError=true;
            
        }
        catch(ArrayIndexOutOfBoundsException | NegativeArraySizeException aoobE)
        {
            criticalError=true;
        }
        finally
        {
            try
            {
                if (br != null)
                    br.close();
            }
            catch (IOException e) { }
           }  


        // Always called, even after an IO error, so all reporting goes through sendMaze.
        sendMaze();

    }

    /**
     * sends to maze render, report errors etc.
     */
    private void sendMaze()
    {
        //Reports a maze that failed to load, unless an
        //IO error was already reported
        if((criticalError == true || loadSucess == false) && ioError == false) 
        {
            JOptionPane.showMessageDialog
            (
                this,
                "Critical error in maze!\n" +
                "The maze matrix failed to load.\n" +
                "Probable Cause: The declared height or width are incorrect\n" +
                "This file cannot be loaded.",
                "Critical Error!",
                JOptionPane.ERROR_MESSAGE
            );
        }

        //Checks that the start and finish lie within the maze
        if (loadSucess ==true && 
        (
            XStart > width-1 
            || XStart < 0
            || YStart > height-1
            || YStart < 0
            || XFinish > width-1
            || XFinish < 0
            || YFinish > height-1
            || YFinish < 0
        ) )
        {
            // Marks the load as failed so the panel is not given coordinates outside pieces.
            JOptionPane.showMessageDialog
            (
                this,
                "Critical error in maze!\n" +
                "The maze loaded, but was incorrect.\n" +
                "Probable Cause: One of the Start or Finish coordinates\n" +
                "doesn't exist within the maze matrix, please check your maze\n" +
                "This file cannot be loaded.",
                "Critical Error!",
                JOptionPane.ERROR_MESSAGE
            );
            loadSucess = false;
        }


        //Checks for same background/foreground colouring
        //and attempts to make it legible! but not for default
        //values
        if(foregroundColourIndex == backgroundColourIndex
            && backgroundColourIndex != 0)
        {
            JOptionPane.showMessageDialog
            (
                this,
                "Background and Foreground Colours are the same!\n" +
                "Increasing the Foreground Colour Index by 1",
                "Warning!",
                JOptionPane.WARNING_MESSAGE
            );
            // Example: both at 13 gives (13+1)%14 = 0, then 1 below. Both at 5 gives 6.
            foregroundColourIndex = (foregroundColourIndex+1) % 14;
            //wrapping round skips index 0
            if (foregroundColourIndex == 0)
                foregroundColourIndex = 1; 
        }


        //Sends the final maze to the output panel
        if (ioError == false && criticalError == false && loadSucess == true)
            panels.setPieces
            (
                pieces,
                XStart,
                YStart,
                XFinish,
                YFinish,
                title,
                author,
                foregroundColourIndex,
                backgroundColourIndex,
                mazeComment
            );
    }
}
