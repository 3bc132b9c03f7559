/*
 * Process-wide hub linking editors and views: it holds the current variant inventory, fans
 * feature-change events out to registered listeners and forwards base-configuration requests to
 * one provider. setVariantInventory must be called before getVariantInventory stops throwing, and
 * events reach only listeners registered at the time they are fired.
 */
package be.kuleuven.cs.distrinet.merge.varmgr.views.editorlink;

import be.kuleuven.cs.distrinet.merge.data.model.IVariantInventory;
import be.kuleuven.cs.distrinet.merge.data.model.VariantInventory;
import be.kuleuven.cs.distrinet.merge.varmgr.ConfigurationVariantAnalysis;
import be.kuleuven.cs.distrinet.merge.varmgr.exceptions.NotYetInitializedException;

import de.ovgu.featureide.fm.core.configuration.Configuration;
import de.ovgu.featureide.fm.core.configuration.SelectableFeature;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.resources.IFile;

public class VariantInventoryManagement implements IFeatureListener, IBaseConfigRequestListener {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static VariantInventoryManagement instance;
    
    private IVariantInventory vi;

    /**
     * A HashSet ignores a second registration of the same listener and notifies listeners in no
     * defined order.
     */
    private Set<IFeatureListener> listeners = new HashSet<IFeatureListener>();
    private IBaseConfigRequestListener bcrl;

    private VariantInventoryManagement() {
    }
    
    public static VariantInventoryManagement getInstance() {
        if (instance==null) {
            instance = new VariantInventoryManagement();
        }
        return instance;
    }
    
    public void setVariantInventory(IVariantInventory inventory) {
        this.vi = inventory;
    }

    /**
     * Throws until a non-null inventory has been set; its message names the class through
     * Class.toString, for example "class be...VariantInventory".
     */
    public IVariantInventory getVariantInventory() throws NotYetInitializedException {
        if (this.vi == null) {
            throw new NotYetInitializedException(VariantInventory.class.toString());
        }
        return vi;
    }

    public void registerListener(IFeatureListener sl) {
        listeners.add(sl);
    }

    public void unRegisterListener(IFeatureListener sl) {
        listeners.remove(sl);
    }

    /**
     * Passes the event to each registered listener; because this class is itself an
     * IFeatureListener, an editor can send events to it directly.
     */
    public void featureChanged(SelectableFeature feat, IFile file) {
        for (IFeatureListener lst : listeners) {
            lst.featureChanged(feat, file);
        }
    }

    /**
     * Only one provider is held, so registering a new one replaces the previous one.
     */
    public void registerBaseConfigProvider(IBaseConfigRequestListener bcrl) {
        this.bcrl = bcrl;
        
    }

    /**
     * Clears the provider only when the given one is the one currently held, so an outdated
     * unregister does not remove a newer provider.
     */
    public void unRegisterBaseConfigProvider(IBaseConfigRequestListener bcrl) {
        if(this.bcrl != null && this.bcrl.equals(bcrl)) {
            this.bcrl = null;
        }
    }
 
    /**
     * With no provider registered, the request is dropped silently.
     */
    public void requestBaseConfig(Configuration config, ConfigurationVariantAnalysis confVar) {
        if (bcrl != null) {
            bcrl.requestBaseConfig(config, confVar);
        }
    }
}
