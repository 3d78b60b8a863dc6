/*
 * Runs the whole game through MazeFrame.main in each test, then drives it with key presses
 * dispatched to its panel on the event thread and reads back what the panel drew. A daemon thread
 * started before each test polls the open windows every 20 ms. It records each new message box as
 * "title: message" and each file dialog by its title, answers a file dialog with the included file
 * i3.maze, and disposes each window so that modal boxes never block the test. Tests check the
 * recorded boxes, the strings caught by a painting hook and pixel colours from an offscreen image.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import javax.swing.DebugGraphics;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the game as main builds it: keys go through the panel's own listener, and every
 * box the program opens is closed by a helper thread that keeps its "title: text".
 */
public class MazeFrameTest
{
    /**
     * Synchronized because the closer thread appends while the test thread reads; entries keep the
     * order the boxes were seen, so index 0 is the first box opened after start.
     */
    private final List<String> boxes = Collections.synchronizedList(new ArrayList<String>());
    /**
     * JUnit builds a new instance for each test, so each test gets its own closer thread and its
     * own list.
     */
    private final Thread closer = new Thread(this::closeBoxes);
    /**
     * Each press paints the panel into this 200 by 200 image, which rightArm then samples.
     */
    private final BufferedImage screen = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
    private MazeFrame frame;
    private MazePanel panel;

    private void closeBoxes()
    {
        // Identity set, so a window is handled only once even while getWindows keeps returning it
        // until its queued dispose runs.
        Set<Window> seen = Collections.newSetFromMap(new IdentityHashMap<Window, Boolean>());
        while (!Thread.currentThread().isInterrupted())
        {
            for (Window w : Window.getWindows())
            {
                if (w.isShowing() && w instanceof JDialog && seen.add(w))
                {
                    // Expects a JOptionPane as the dialog's first content component, as in boxes
                    // made by JOptionPane.showMessageDialog; any other JDialog would end the loop
                    // with a ClassCastException.
                    JOptionPane pane = (JOptionPane)((JDialog)w).getContentPane().getComponent(0);
                    boxes.add(((JDialog)w).getTitle() + ": " + pane.getMessage());
                    // Disposal is queued to the event thread, which owns Swing components;
                    // disposing a modal box lets the call that showed it return.
                    SwingUtilities.invokeLater(w::dispose);
                }
                // the Escape file dialog: choose the included maze 3
                if (w.isShowing() && w instanceof FileDialog && seen.add(w))
                {
                    // A FileDialog has no message, so only its title is recorded; the directory
                    // and file are set before disposal so that Escape loads the included maze.
                    FileDialog fd = (FileDialog)w;
                    boxes.add(fd.getTitle());
                    fd.setDirectory(new File("included").getAbsolutePath() + File.separator);
                    fd.setFile("i3.maze");
                    SwingUtilities.invokeLater(w::dispose);
                }
            }
            try
            {
                Thread.sleep(20);
            }
            catch (InterruptedException e)
            {
                // Thread.sleep clears the interrupt flag when it throws, so the loop test alone
                // would miss the interrupt; returning here ends the thread.
                return;
            }
        }
    }

    @Before
    public void startCloser()
    {
        // Daemon, so a poller still running cannot keep the JVM alive.
        closer.setDaemon(true);
        closer.start();
    }

    private void start(String... args)
    {
        // Every frame is scanned and a showing MazeFrame is kept; a frame disposed earlier is not
        // showing, so the new one is chosen.
        MazeFrame.main(args);
        for (Frame f : Frame.getFrames())
            if (f instanceof MazeFrame && f.isShowing())
                frame = (MazeFrame)f;
        // The panel is the content pane's first component; press and rightArm both use it.
        panel = (MazePanel)frame.getContentPane().getComponent(0);
    }

    @After
    public void stop()
    {
        closer.interrupt();
        if (frame != null)
            frame.dispose();
    }

    /** Presses the keys, then paints the panel; returns the strings it drew. */
    private List<String> press(int... keys) throws Exception
    {
        List<String> drawn = new ArrayList<String>();
        // invokeAndWait runs the keys and the paint on the event thread and waits, so drawn is
        // complete and the image is final on return.
        SwingUtilities.invokeAndWait(() ->
        {
            for (int key : keys)
                panel.dispatchEvent(new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
            // DebugGraphics is a Graphics subclass whose drawString can be overridden, so each
            // string is recorded in paint order while still drawn into the image.
            panel.paintComponent(new DebugGraphics(screen.getGraphics())
            {
                public void drawString(String s, int x, int y)
                {
                    drawn.add(s);
                    super.drawString(s, x, y);
                }
            });
        });
        return drawn;
    }

    private String lastBox()
    {
        return boxes.get(boxes.size() - 1);
    }

    /** Loads the file and returns the first box that the load opened. */
    private String firstBoxOf(String file)
    {
        // Boxes the load opens are appended after this index, so boxes.get(shown) is the first box
        // of the load, provided the closer has recorded it before convertFile returns.
        int shown = boxes.size();
        frame.convertFile(file);
        return boxes.get(shown);
    }

    /** Colour of the right arm, drawn in the foreground colour on a square that has it. */
    private Color rightArm()
    {
        // Samples the middle row near the right edge of the image.
        return new Color(screen.getRGB(180, 100));
    }

    /** A maze file: start, "width height", rows and colours; finish at 1 0. */
    private String mazeFile(String start, String size, String rows, String colours) throws Exception
    {
        File f = File.createTempFile("test", ".maze");
        f.deleteOnExit();
        // Sections are separated by "-" lines; mazeFile("0 0", "2 1", "1 4", "1 13") gives start 0
        // 0, finish 1 0, a 2 by 1 grid with row "1 4" and colours 1 and 13.
        Files.writeString(f.toPath(), "Test Maze\nTester\n-\n" + start + "\n1 0\n-\n" + size + "\n-\n"
            + rows + "\n-\n" + colours + "\n-\nA test\n#eoc\n");
        return f.getPath();
    }

    @Test
    public void startShowsStudioBoxThenAboutBoxThenMazeZero() throws Exception
    {
        start();
        // Two boxes at start: first the studio box, then the About box.
        assertEquals(2, boxes.size());
        assertTrue(boxes.get(0).startsWith("Acme Studio: "));
        assertTrue(boxes.get(0).contains("Labyrinth") && boxes.get(0).contains("1.7.2") && boxes.get(0).contains("10 May 2001"));
        assertTrue(boxes.get(1).startsWith("About: "));
        assertEquals("Labyrinth", frame.getTitle());
        assertNotNull(frame.getIconImage());
        assertEquals(List.of("start"), press());
        assertEquals(Color.white, rightArm());
    }

    @Test
    public void mazeZeroIsWalkedToItsFinishOnceAndWallsHold() throws Exception
    {
        start();
        press(KeyEvent.VK_F3);
        // the start square has only a right arm
        assertTrue(press(KeyEvent.VK_DOWN, KeyEvent.VK_UP, KeyEvent.VK_LEFT).contains("Moves: 0"));
        press(KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_DOWN, KeyEvent.VK_LEFT,
            KeyEvent.VK_LEFT, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_RIGHT);
        // Nine moves reach the square beside the finish and open no box.
        assertEquals(2, boxes.size());
        // The tenth move reaches the finish, hence "10 moves".
        assertTrue(press(KeyEvent.VK_RIGHT).contains("finish"));
        assertEquals("Well Done!: Congratulations, you finished Defult Maze in 10 moves!\nDefult Maze was created by Jordan Blake", lastBox());
        press(KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT);
        // Leaving and reentering the finish opens no second congratulation box.
        assertEquals(3, boxes.size());
    }

    @Test
    public void functionKeysShowTheirBoxes() throws Exception
    {
        start();
        // Boxes 0 and 1 come from start, so these four keys' boxes fall at indexes 2 to 5 in key
        // order.
        press(KeyEvent.VK_F1, KeyEvent.VK_F4, KeyEvent.VK_F5, KeyEvent.VK_F6);
        assertTrue(boxes.get(2).startsWith("Help: "));
        assertTrue(boxes.get(3).startsWith("About: "));
        assertTrue(boxes.get(4).startsWith("Acme Studio: "));
        assertTrue(boxes.get(5).startsWith("Cheat/Debug Help: "));
    }

    @Test
    public void restartGoesBackToTheStartAndKeepsTheColours() throws Exception
    {
        start();
        // F makes the foreground black, F8 turns freewalk on; F2 then must reset the position and
        // freewalk but keep that colour.
        press(KeyEvent.VK_RIGHT, KeyEvent.VK_F, KeyEvent.VK_F8, KeyEvent.VK_F3);
        List<String> drawn = press(KeyEvent.VK_F2);
        assertTrue(drawn.contains("start") && drawn.contains("Moves: 0"));
        assertFalse(drawn.contains("freewalk"));
        assertEquals(Color.black, rightArm());
    }

    @Test
    public void readoutsToggle() throws Exception
    {
        start();
        // Each toggle adds a readout; the list also fixes their drawing order.
        assertEquals(List.of("start", "pc: 2", "0,0", "Moves: 0"), press(KeyEvent.VK_F3, KeyEvent.VK_F7, KeyEvent.VK_F9));
        assertEquals(List.of("", "1,0", "Moves: 1"), press(KeyEvent.VK_F7, KeyEvent.VK_RIGHT));
        assertEquals(List.of(""), press(KeyEvent.VK_F3, KeyEvent.VK_F9));
    }

    @Test
    public void freewalkGoesThroughWallsButNotOffTheGrid() throws Exception
    {
        start();
        // one row: an arm up off the grid, then a square with only a left arm
        frame.convertFile(mazeFile("0 0", "2 1", "1 4", "1 13"));
        // F8 turns freewalk on and F9 shows the position; moving up off the grid leaves it at 0,0.
        List<String> drawn = press(KeyEvent.VK_F8, KeyEvent.VK_F9, KeyEvent.VK_UP);
        assertTrue(drawn.contains("freewalk") && drawn.contains("fw 0,0"));
        // Left is off the grid, so only the right move counts: one move to the finish at 1 0.
        press(KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT);
        assertTrue(lastBox().contains("finished Test Maze in 1 moves!"));
        // The grid is 2 by 1, so moving right or down from 1,0 stays there.
        assertTrue(press(KeyEvent.VK_RIGHT, KeyEvent.VK_DOWN).contains("fw 1,0"));
        assertFalse(press(KeyEvent.VK_F8).contains("freewalk"));
    }

    @Test
    public void coloursCycleThroughOneToThirteen() throws Exception
    {
        start();
        // After the first F press the foreground is 1; twelve more reach 13 (yellow), and one more
        // wraps back to 1.
        assertTrue(press(KeyEvent.VK_F).contains("f1 b0"));
        assertEquals(Color.black, rightArm());
        assertTrue(press(KeyEvent.VK_B).contains("f1 b1"));
        assertEquals(Color.black, panel.getBackground());
        press(KeyEvent.VK_F, KeyEvent.VK_F, KeyEvent.VK_F, KeyEvent.VK_F, KeyEvent.VK_F, KeyEvent.VK_F,
            KeyEvent.VK_F, KeyEvent.VK_F, KeyEvent.VK_F, KeyEvent.VK_F, KeyEvent.VK_F, KeyEvent.VK_F);
        assertEquals(Color.yellow, rightArm());
        assertTrue(press(KeyEvent.VK_F).contains("f1 b1"));
    }

    @Test
    public void mazeFileIsChosenWithEscapeAndWalked() throws Exception
    {
        start();
        press(KeyEvent.VK_ESCAPE);
        // The file dialog is recorded by its title; the closer's choice of i3.maze then opens the
        // maze message box.
        assertEquals("Load Maze", boxes.get(2));
        assertEquals("Message: Maze Title: Corner Maze  Created By: Labyrinth developers\n"
            + "Maze Comment: A small included maze: down, then right to the far side, then down.\n", lastBox());
        press(KeyEvent.VK_DOWN, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_DOWN);
        assertTrue(lastBox().startsWith("Well Done!: Congratulations, you finished Corner Maze in 4 moves!"));
    }

    @Test
    public void badMazeFilesShowTheirErrorBoxes() throws Exception
    {
        start();
        assertTrue(firstBoxOf("included/missing.maze").startsWith("IO Error!: File Corrupt or Missing!"));
        String failed = "Critical Error!: Critical error in maze!\nThe maze matrix failed to load.";
        // A width that is not a number and a negative width both fail to load the matrix.
        assertTrue(firstBoxOf(mazeFile("0 0", "x 1", "2 4", "1 13")).startsWith(failed));
        assertTrue(firstBoxOf(mazeFile("0 0", "-2 1", "2 4", "1 13")).startsWith(failed));
        // Start 5 0 lies outside the 2 by 1 grid.
        assertTrue(firstBoxOf(mazeFile("5 0", "2 1", "2 4", "1 13")).startsWith("Critical Error!: Critical error in maze!\nThe maze loaded, but was incorrect."));
        assertTrue(firstBoxOf(mazeFile("0 0", "2 1", "2 4", "5 5")).startsWith("Warning!: Background and Foreground Colours are the same!"));
        // The equal-colour warning does not stop the load: the maze message still follows.
        assertTrue(lastBox().startsWith("Message: Maze Title: Test Maze"));
        press();
        assertEquals(Color.green, rightArm());
    }

    @Test
    public void mazesAreLoadedByNumber() throws Exception
    {
        start();
        // M starts number entry; digits append, so 1 then 2 reads "12", and Backspace leaves 1.
        assertTrue(press(KeyEvent.VK_M, KeyEvent.VK_1, KeyEvent.VK_2).contains("12"));
        press(KeyEvent.VK_BACK_SPACE, KeyEvent.VK_L);
        assertTrue(lastBox().startsWith("Message: Maze Title: Simple Maze"));
        press(KeyEvent.VK_M, KeyEvent.VK_3, KeyEvent.VK_L);
        assertTrue(lastBox().startsWith("Message: Maze Title: Corner Maze"));
        press(KeyEvent.VK_M, KeyEvent.VK_9, KeyEvent.VK_L);
        assertTrue(lastBox().startsWith("IO Error!: File Corrupt or Missing!"));
        assertFalse(press(KeyEvent.VK_M, KeyEvent.VK_M).contains("0"));
    }

    @Test
    public void startUpParametersSetColoursMazeAndFile() throws Exception
    {
        start("11", "7", "1");
        assertTrue(lastBox().startsWith("Message: Maze Title: Simple Maze"));
        press();
        assertEquals(Color.red, rightArm());
        assertEquals(Color.lightGray, panel.getBackground());
        // Disposed first, so the second start finds only the new frame showing.
        frame.dispose();
        // A fourth argument names a maze file, and the test expects that file's maze to be loaded.
        start("0", "0", "0", "included/i3.maze");
        assertTrue(lastBox().startsWith("Message: Maze Title: Corner Maze"));
    }
}
