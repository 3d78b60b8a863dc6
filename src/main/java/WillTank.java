import javax.swing.JOptionPane;

/**
 * The Acme Studio about box: a modal information box that names the studio and the program
 * with the version and date it was given.
 */
public class WillTank {
	private String name;
	private String version;
	private String date;
	
	public WillTank(String name, String version, String date) {
		this.name = name;
		this.version = version;
		this.date = date;
	}
	
	// shown once as the program starts
	public void startDialog() {
		showDialog();
	}
	
	public void showDialog() {
		JOptionPane.showMessageDialog(null, "Acme Studio presents\n" + name + "\nVersion " + version + ", " + date, "Acme Studio", JOptionPane.INFORMATION_MESSAGE);
	}
}
