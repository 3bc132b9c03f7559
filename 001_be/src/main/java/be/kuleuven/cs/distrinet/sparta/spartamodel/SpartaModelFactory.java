package be.kuleuven.cs.distrinet.sparta.spartamodel;

import be.kuleuven.cs.distrinet.sparta.spartamodel.impl.SpartaModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The model's factory: {@code create(EClass)} makes an object of any concrete class of the model.
 */
public interface SpartaModelFactory
        extends EFactory {
    SpartaModelFactory eINSTANCE = SpartaModelFactoryImpl.init();

    /**
     * Returns the package that this factory serves.
     */
    SpartaModelPackage getSpartaModelPackage();
}
