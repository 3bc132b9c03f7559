/*
 * Checked exception for a component used before it was set up. Its message names that component.
 */
package be.kuleuven.cs.distrinet.merge.varmgr.exceptions;

public class NotYetInitializedException extends Exception {

    private final String notInitSubject;
    
    private static final long serialVersionUID = 7279500705750328068L;

    public NotYetInitializedException(String sub) {
        super();
        this.notInitSubject = sub;
    }

    @Override
    public String getMessage() {
        // The message is built on each call, so a subject of "inventory" gives "The inventory is
        // not yet initialized."
        return "The " + this.notInitSubject + " is not yet initialized.";
    }

}
