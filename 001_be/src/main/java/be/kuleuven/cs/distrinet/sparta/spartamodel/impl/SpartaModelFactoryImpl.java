/*
 * Turns a model class into a new object. create first checks that the EClass belongs to this
 * factory's own package, then picks the concrete implementation by the class's classifier ID and
 * constructs it with that EClass. Those IDs are the classes' positions in SpartaModelPackageImpl's
 * classifier list, so this switch and that package's build order must agree. Classes without a
 * case fall through to EFactoryImpl. init returns the factory already attached to the registered
 * package when there is one, and a fresh instance otherwise.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.SpartaModelFactory;
import be.kuleuven.cs.distrinet.sparta.spartamodel.SpartaModelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * Creates the model's objects, each an instance of its class's model interface.
 */
public class SpartaModelFactoryImpl
        extends EFactoryImpl
        implements SpartaModelFactory {
    /**
     * Returns the registered factory, or a new one while the package is being created.
     */
    public static SpartaModelFactory init() {
        EPackage registered = EPackage.Registry.INSTANCE.getEPackage(SpartaModelPackage.eNS_URI);
        // The registered package is used only if its factory instance really is a
        // SpartaModelFactory; a missing package or a factory of another type leads to a new
        // instance below.
        if (registered != null && registered.getEFactoryInstance() instanceof SpartaModelFactory) {
            return (SpartaModelFactory) registered.getEFactoryInstance();
        }
        // A fresh factory belongs to no package until a package takes it as its factory instance;
        // until then getEPackage is unset, and create's identity test compares against that value.
        return new SpartaModelFactoryImpl();
    }

    @Override
    public EObject create(EClass eClass) {
        // Classifier IDs are unique only within one package, so a foreign class whose ID happened
        // to equal PROCESS would otherwise be built as a ProcessImpl; this identity test stops
        // that before the switch.
        if (eClass.getEPackage() != getEPackage()) {
            return super.create(eClass);
        }
        // Each case passes the requested EClass to the constructor it picks; example: an EClass
        // sitting at position PROCESS yields new ProcessImpl(eClass). Every non-abstract,
        // non-map-entry class that SpartaModelPackageImpl initializes has a case here, so a new
        // concrete class needs its own case as well.
        switch (eClass.getClassifierID()) {
            case SpartaModelPackage.DATA_FLOW:
                return new DataFlowImpl(eClass);
            case SpartaModelPackage.EXTERNAL_ENTITY:
                return new ExternalEntityImpl(eClass);
            case SpartaModelPackage.PROCESS:
                return new ProcessImpl(eClass);
            case SpartaModelPackage.DATA_STORE:
                return new DataStoreImpl(eClass);
            case SpartaModelPackage.DFD_MODEL:
                return new DFDModelImpl(eClass);
            case SpartaModelPackage.TRUST_BOUNDARY_CONTAINER:
                return new TrustBoundaryContainerImpl(eClass);
            case SpartaModelPackage.SENDER_SPECIFICATION:
                return new SenderSpecificationImpl(eClass);
            case SpartaModelPackage.RECIPIENT_SPECIFICATION:
                return new RecipientSpecificationImpl(eClass);
            case SpartaModelPackage.SECURITY_ANNOTATION:
                return new SecurityAnnotationImpl(eClass);
            case SpartaModelPackage.SOLUTION_TYPE:
                return new SolutionTypeImpl(eClass);
            case SpartaModelPackage.ROLE:
                return new RoleImpl(eClass);
            case SpartaModelPackage.COUNTER_MEASURE:
                return new CounterMeasureImpl(eClass);
            case SpartaModelPackage.ROLE_BINDING:
                return new RoleBindingImpl(eClass);
            case SpartaModelPackage.SOLUTION:
                return new SolutionImpl(eClass);
            case SpartaModelPackage.THREAT_TYPE_CATALOG:
                return new ThreatTypeCatalogImpl(eClass);
            case SpartaModelPackage.SOLUTION_TYPE_CATALOG:
                return new SolutionTypeCatalogImpl(eClass);
            case SpartaModelPackage.THREAT_SPECIFICATION:
                return new ThreatSpecificationImpl(eClass);
            case SpartaModelPackage.THREAT_SPECIFICATION_CATALOG:
                return new ThreatSpecificationCatalogImpl(eClass);
            case SpartaModelPackage.THREAT_TYPE:
                return new ThreatTypeImpl(eClass);
            case SpartaModelPackage.ESTIMATE:
                return new EstimateImpl(eClass);
            case SpartaModelPackage.OR_COMPOSITE_THREAT_TYPE:
                return new OrCompositeThreatTypeImpl(eClass);
            case SpartaModelPackage.AND_COMPOSITE_THREAT_TYPE:
                return new AndCompositeThreatTypeImpl(eClass);
            case SpartaModelPackage.THREAT_CATEGORY:
                return new ThreatCategoryImpl(eClass);
            case SpartaModelPackage.CONDITION:
                return new ConditionImpl(eClass);
            case SpartaModelPackage.AND_COMPOSITE_CONDITION:
                return new AndCompositeConditionImpl(eClass);
            case SpartaModelPackage.OR_COMPOSITE_CONDITION:
                return new OrCompositeConditionImpl(eClass);
            case SpartaModelPackage.NOT_COMPOSITE_CONDITION:
                return new NotCompositeConditionImpl(eClass);
            case SpartaModelPackage.CONDITION_LIST:
                return new ConditionListImpl(eClass);
            case SpartaModelPackage.IMPORTED_THREAT_CONDITION:
                return new ImportedThreatConditionImpl(eClass);
            case SpartaModelPackage.IMPORTED_CONDITION:
                return new ImportedConditionImpl(eClass);
            case SpartaModelPackage.ATTACKER_MODEL:
                return new AttackerModelImpl(eClass);
            case SpartaModelPackage.ATTACKER_PROFILE:
                return new AttackerProfileImpl(eClass);
            case SpartaModelPackage.DATA_MODEL:
                return new DataModelImpl(eClass);
            case SpartaModelPackage.DATA_TYPE:
                return new DataTypeImpl(eClass);
            case SpartaModelPackage.TRANSFORMED_DATA:
                return new TransformedDataImpl(eClass);
            case SpartaModelPackage.DATA_SUBJECT_TYPE:
                return new DataSubjectTypeImpl(eClass);
            case SpartaModelPackage.PERSONAL_DATA_TYPE:
                return new PersonalDataTypeImpl(eClass);
            case SpartaModelPackage.DATA_SET:
                return new DataSetImpl(eClass);
            case SpartaModelPackage.KV_MODEL_ELEMENT_ANNOTATION:
                return new KVModelElementAnnotationImpl(eClass);
            case SpartaModelPackage.MODEL_ELEMENT_ANNOTATION:
                return new ModelElementAnnotationImpl(eClass);
            case SpartaModelPackage.THREAT_PATTERN:
                return new ThreatPatternImpl(eClass);
            default:
                // map entries; abstract classes are refused here
                return super.create(eClass);
        }
    }

    @Override
    public SpartaModelPackage getSpartaModelPackage() {
        // The cast assumes the package this factory belongs to is the SpartaModelPackage
        // implementation; for a factory not yet attached to a package, getEPackage gives null and
        // so does this.
        return (SpartaModelPackage) getEPackage();
    }
}
