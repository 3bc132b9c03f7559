/*
 * Builds the Ecore metamodel for the model and registers it under its namespace URI. init makes
 * the package with createPackageContents, which adds one empty EClass per classifier ID, and
 * initializePackageContents, which names each class and adds its supertypes, features, operations
 * and opposite pairs, then freezes and registers it. Creation must precede initialization because
 * classes name later classes as supertypes and types by ID. Every getter reaches its metadata by
 * position: the class by classifier ID, a feature or operation by its index in that class's own
 * list, so getters and call order must agree.
 */
package be.kuleuven.cs.distrinet.sparta.spartamodel.impl;

import be.kuleuven.cs.distrinet.sparta.spartamodel.AImportedCondition;
import be.kuleuven.cs.distrinet.sparta.spartamodel.AbstractCondition;
import be.kuleuven.cs.distrinet.sparta.spartamodel.AbstractThreatType;
import be.kuleuven.cs.distrinet.sparta.spartamodel.AndCompositeCondition;
import be.kuleuven.cs.distrinet.sparta.spartamodel.AndCompositeThreatType;
import be.kuleuven.cs.distrinet.sparta.spartamodel.Asset;
import be.kuleuven.cs.distrinet.sparta.spartamodel.AttackerModel;
import be.kuleuven.cs.distrinet.sparta.spartamodel.AttackerProfile;
import be.kuleuven.cs.distrinet.sparta.spartamodel.CompositeCondition;
import be.kuleuven.cs.distrinet.sparta.spartamodel.CompositeThreatType;
import be.kuleuven.cs.distrinet.sparta.spartamodel.Condition;
import be.kuleuven.cs.distrinet.sparta.spartamodel.ConditionList;
import be.kuleuven.cs.distrinet.sparta.spartamodel.CounterMeasure;
import be.kuleuven.cs.distrinet.sparta.spartamodel.DFDBoundaryElement;
import be.kuleuven.cs.distrinet.sparta.spartamodel.DFDContainer;
import be.kuleuven.cs.distrinet.sparta.spartamodel.DFDElement;
import be.kuleuven.cs.distrinet.sparta.spartamodel.DFDElementAnnotation;
import be.kuleuven.cs.distrinet.sparta.spartamodel.DFDModel;
import be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow;
import be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity;
import be.kuleuven.cs.distrinet.sparta.spartamodel.DataModel;
import be.kuleuven.cs.distrinet.sparta.spartamodel.DataModelElement;
import be.kuleuven.cs.distrinet.sparta.spartamodel.DataSet;
import be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore;
import be.kuleuven.cs.distrinet.sparta.spartamodel.DataSubjectType;
import be.kuleuven.cs.distrinet.sparta.spartamodel.DataType;
import be.kuleuven.cs.distrinet.sparta.spartamodel.Estimate;
import be.kuleuven.cs.distrinet.sparta.spartamodel.ExternalEntity;
import be.kuleuven.cs.distrinet.sparta.spartamodel.FlowElement;
import be.kuleuven.cs.distrinet.sparta.spartamodel.ICharacteristic;
import be.kuleuven.cs.distrinet.sparta.spartamodel.IModelElementAnnotation;
import be.kuleuven.cs.distrinet.sparta.spartamodel.ImportedCondition;
import be.kuleuven.cs.distrinet.sparta.spartamodel.ImportedThreatCondition;
import be.kuleuven.cs.distrinet.sparta.spartamodel.KVModelElementAnnotation;
import be.kuleuven.cs.distrinet.sparta.spartamodel.ModelElement;
import be.kuleuven.cs.distrinet.sparta.spartamodel.ModelElementAnnotation;
import be.kuleuven.cs.distrinet.sparta.spartamodel.MultipleCompositeCondition;
import be.kuleuven.cs.distrinet.sparta.spartamodel.NotCompositeCondition;
import be.kuleuven.cs.distrinet.sparta.spartamodel.OrCompositeCondition;
import be.kuleuven.cs.distrinet.sparta.spartamodel.OrCompositeThreatType;
import be.kuleuven.cs.distrinet.sparta.spartamodel.PersonalDataType;
import be.kuleuven.cs.distrinet.sparta.spartamodel.Process;
import be.kuleuven.cs.distrinet.sparta.spartamodel.RecipientSpecifiable;
import be.kuleuven.cs.distrinet.sparta.spartamodel.RecipientSpecification;
import be.kuleuven.cs.distrinet.sparta.spartamodel.Role;
import be.kuleuven.cs.distrinet.sparta.spartamodel.RoleBinding;
import be.kuleuven.cs.distrinet.sparta.spartamodel.SecurityAnnotation;
import be.kuleuven.cs.distrinet.sparta.spartamodel.SecurityElement;
import be.kuleuven.cs.distrinet.sparta.spartamodel.SenderSpecifiable;
import be.kuleuven.cs.distrinet.sparta.spartamodel.SenderSpecification;
import be.kuleuven.cs.distrinet.sparta.spartamodel.SingleCompositeCondition;
import be.kuleuven.cs.distrinet.sparta.spartamodel.Solution;
import be.kuleuven.cs.distrinet.sparta.spartamodel.SolutionType;
import be.kuleuven.cs.distrinet.sparta.spartamodel.SolutionTypeCatalog;
import be.kuleuven.cs.distrinet.sparta.spartamodel.SpartaModelFactory;
import be.kuleuven.cs.distrinet.sparta.spartamodel.SpartaModelPackage;
import be.kuleuven.cs.distrinet.sparta.spartamodel.SpartaResource;
import be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatCategory;
import be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatPattern;
import be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatSpecification;
import be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatSpecificationCatalog;
import be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType;
import be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatTypeCatalog;
import be.kuleuven.cs.distrinet.sparta.spartamodel.TransformedData;
import be.kuleuven.cs.distrinet.sparta.spartamodel.TrustBoundaryContainer;

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.ETypedElement;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * The model's package, built in code: classes in classifier-ID order, each class's own features and
 * operations in the order of their IDs, supertypes in the order that the IDs of SpartaModelPackage
 * count them.
 */
public class SpartaModelPackageImpl
        extends EPackageImpl
        implements SpartaModelPackage {
    /**
     * Number of classifiers createPackageContents makes; it must equal the IDs used by the init
     * and mapEntry calls, which here are 66 (41 concrete classes, 22 abstract ones, 3 map
     * entries). A new class needs this raised, or eClass on its ID throws
     * IndexOutOfBoundsException.
     */
    private static final int CLASSIFIER_COUNT = 66;

    /**
     * Upper bound -1, the value Ecore uses for an unbounded many-valued feature; passing 1 instead
     * gives a single-valued feature.
     */
    private static final int MANY = ETypedElement.UNBOUNDED_MULTIPLICITY;

    /**
     * Static and so shared across instances: once true, init no longer builds anything and returns
     * whatever the registry holds for the namespace URI.
     */
    private static boolean isInited = false;

    /**
     * Guard so createPackageContents runs once per instance; a second run would append another 66
     * classes after the first and break the rule that a class's list position is its ID.
     */
    private boolean isCreated = false;

    /**
     * Guard so initializePackageContents runs once; a repeat would append every feature, operation
     * and supertype a second time to each class.
     */
    private boolean isInitialized = false;

    /**
     * Hands EPackageImpl the namespace URI and the shared factory; installing that factory as this
     * package's factory instance gives SpartaModelFactoryImpl.create the package it compares
     * classes against.
     */
    private SpartaModelPackageImpl() {
        super(eNS_URI, SpartaModelFactory.eINSTANCE);
    }

    /**
     * Creates, initializes and registers the package, or returns the registered one.
     */
    public static SpartaModelPackage init() {
        if (isInited) {
            return (SpartaModelPackage) EPackage.Registry.INSTANCE.getEPackage(SpartaModelPackage.eNS_URI);
        }
        // The registry can hold a package or something else, such as a package descriptor; only an
        // actual SpartaModelPackageImpl is reused, anything else gives way to a newly constructed
        // package.
        Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
        SpartaModelPackageImpl thePackage = registered instanceof SpartaModelPackageImpl
                ? (SpartaModelPackageImpl) registered : new SpartaModelPackageImpl();
        // Set before the build steps run, so a nested call to init during them takes the early
        // branch instead of starting a second build.
        isInited = true;
        // Order matters: every EClass must exist before initializePackageContents refers to
        // classes by ID, and freeze comes only once all features and opposites are in place, right
        // before the package goes into the registry.
        thePackage.createPackageContents();
        thePackage.initializePackageContents();
        thePackage.freeze();
        EPackage.Registry.INSTANCE.put(SpartaModelPackage.eNS_URI, thePackage);
        return thePackage;
    }

    /**
     * Creates the classes; the position of each in the classifier list is its classifier ID.
     */
    public void createPackageContents() {
        if (isCreated) {
            return;
        }
        isCreated = true;
        // createEClass appends to the classifier list and records the ID, so the class made for a
        // given id lands at index id; example: the one made when id equals PROCESS sits at index
        // PROCESS, where both eClass(PROCESS) and the factory's PROCESS case look.
        for (int id = 0; id < CLASSIFIER_COUNT; id++) {
            createEClass(id);
        }
    }

    /**
     * Names the classes and gives them their supertypes, features and operations.
     */
    public void initializePackageContents() {
        if (isInitialized) {
            return;
        }
        isInitialized = true;
        setName(eNAME);
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);
        // Data types shared by the attributes below: Ecore's string, primitive boolean, boolean
        // object and double types, plus the XML Schema boolean; the boolean object form, used for
        // map values, can hold null, unlike the primitive form used for sensitive.
        EDataType string = ecorePackage.getEString();
        EDataType bool = ecorePackage.getEBoolean();
        EDataType booleanObject = ecorePackage.getEBooleanObject();
        EDataType real = ecorePackage.getEDouble();
        EDataType xmlBoolean = XMLTypePackage.eINSTANCE.getBoolean();
        // c holds the class being filled, so each attribute, reference and operation call after an
        // init or mapEntry belongs to that class until the next one.
        EClass c;
        // Supertypes may be classes initialized further down, such as SENDER_SPECIFIABLE here;
        // this works because createPackageContents already made every EClass and init only links
        // them.
        c = init(DATA_FLOW, DataFlow.class, false, SENDER_SPECIFIABLE, RECIPIENT_SPECIFIABLE);
        // The return type is c itself, the DataFlow class; the later getDataFlow operations name
        // the same class through eClass(DATA_FLOW).
        operation(c, "getDataFlow", c);
        c = init(DATA_FLOW_ENTITY, DataFlowEntity.class, true, DFD_CONTAINER);
        // Within a class the call order fixes each feature's index: send becomes 0 and receive 1,
        // which are the indices getDataFlowEntity_Send and getDataFlowEntity_Receive read back.
        reference(c, "send", SENDER_SPECIFIABLE, MANY, false);
        reference(c, "receive", RECIPIENT_SPECIFIABLE, MANY, false);
        c = init(EXTERNAL_ENTITY, ExternalEntity.class, false, DATA_FLOW_ENTITY);
        c = init(PROCESS, Process.class, false, DATA_FLOW_ENTITY);
        c = init(DATA_STORE, DataStore.class, false, DATA_FLOW_ENTITY);
        c = init(DFD_MODEL, DFDModel.class, false, SPARTA_RESOURCE);
        // DFDModel's containedElements is a containment reference, while DFDContainer's reference
        // of the same name further down is not, so only the model owns the elements it lists.
        reference(c, "containedElements", DFD_ELEMENT, MANY, true);
        reference(c, "resource", SPARTA_RESOURCE, MANY, false);
        c = init(DFD_ELEMENT, DFDElement.class, true, ASSET);
        reference(c, "securityannotation", SECURITY_ANNOTATION, MANY, false);
        reference(c, "dfdelementannotation", DFD_ELEMENT_ANNOTATION, MANY, false);
        c = init(SECURITY_ELEMENT, SecurityElement.class, true, MODEL_ELEMENT);
        // The order of supertypes given here is their order in getESuperTypes, which in Ecore
        // decides where inherited features fall in the class's full feature list and so their
        // feature IDs.
        c = init(DFD_BOUNDARY_ELEMENT, DFDBoundaryElement.class, true, DFD_ELEMENT, DFD_CONTAINER);
        reference(c, "crossingFlows", DATA_FLOW, MANY, false);
        c = init(TRUST_BOUNDARY_CONTAINER, TrustBoundaryContainer.class, false, DFD_BOUNDARY_ELEMENT);
        c = init(SENDER_SPECIFIABLE, SenderSpecifiable.class, true, DFD_ELEMENT, FLOW_ELEMENT);
        reference(c, "senderSpecifiedBy", SENDER_SPECIFICATION, MANY, false);
        // Upper bound 1 makes sender single-valued; it is paired at the end with DataFlowEntity's
        // many-valued send.
        reference(c, "sender", DATA_FLOW_ENTITY, 1, false);
        c = init(RECIPIENT_SPECIFIABLE, RecipientSpecifiable.class, true, DFD_ELEMENT, FLOW_ELEMENT);
        reference(c, "recipientSpecifiedBy", RECIPIENT_SPECIFICATION, MANY, false);
        reference(c, "recipient", DATA_FLOW_ENTITY, 1, false);
        c = init(SENDER_SPECIFICATION, SenderSpecification.class, false, FLOW_ELEMENT, SENDER_SPECIFIABLE);
        reference(c, "specifiesSenderOf", SENDER_SPECIFIABLE, MANY, false);
        operation(c, "getDataFlow", eClass(DATA_FLOW));
        c = init(RECIPIENT_SPECIFICATION, RecipientSpecification.class, false, FLOW_ELEMENT, RECIPIENT_SPECIFIABLE);
        reference(c, "specifiesRecipientOf", RECIPIENT_SPECIFIABLE, MANY, false);
        operation(c, "getDataFlow", eClass(DATA_FLOW));
        c = init(FLOW_ELEMENT, FlowElement.class, true, DFD_ELEMENT);
        operation(c, "getDataFlow", eClass(DATA_FLOW));
        c = init(DFD_CONTAINER, DFDContainer.class, true, DFD_ELEMENT);
        reference(c, "containedElements", DFD_ELEMENT, MANY, false);
        c = init(SECURITY_ANNOTATION, SecurityAnnotation.class, false, MODEL_ELEMENT);
        c = init(SOLUTION_TYPE, SolutionType.class, false, MODEL_ELEMENT);
        reference(c, "roles", ROLE, MANY, true);
        reference(c, "countermeasure", COUNTER_MEASURE, MANY, true);
        c = init(ROLE, Role.class, false, MODEL_ELEMENT);
        reference(c, "subjected", DFD_ELEMENT, MANY, false);
        // bindingTypes is a many-valued string attribute, so a role carries a list of names rather
        // than one.
        attribute(c, "bindingTypes", string, MANY, null);
        c = init(ABSTRACT_THREAT_TYPE, AbstractThreatType.class, true, MODEL_ELEMENT);
        // The literal true becomes the default value, so a new threat type reads enabled as true
        // until set; ThreatSpecification uses the same literal, and a later class pairs it with
        // Ecore's primitive boolean instead of the XML Schema type.
        attribute(c, "enabled", xmlBoolean, 1, "true");
        // Typed by a map-entry class, so this many-valued containment reference holds
        // string-to-boolean entries owned by the threat type.
        reference(c, "patterns", ESTRING_TO_EBOOLEAN_MAP, MANY, true);
        attribute(c, "title", string, 1, null);
        attribute(c, "additionalInfo", string, 1, null);
        attribute(c, "comments", string, 1, null);
        reference(c, "characteristic", ICHARACTERISTIC, MANY, false);
        c = init(COUNTER_MEASURE, CounterMeasure.class, false, MODEL_ELEMENT);
        reference(c, "mitigates", ABSTRACT_THREAT_TYPE, MANY, false);
        reference(c, "securitysubobjective", SECURITY_ANNOTATION, MANY, false);
        reference(c, "scope", DFD_ELEMENT, MANY, false);
        reference(c, "subject", ASSET, MANY, false);
        // Containment with upper bound 1: each counter measure owns a single Estimate as its
        // difficulty, the same pattern several classes below use for their estimates.
        reference(c, "difficulty", ESTIMATE, 1, true);
        c = init(ROLE_BINDING, RoleBinding.class, false, MODEL_ELEMENT);
        reference(c, "binds", ROLE, 1, false);
        reference(c, "bindsTo", DFD_ELEMENT, MANY, false);
        c = init(SOLUTION, Solution.class, false, MODEL_ELEMENT);
        reference(c, "securitypattern", SOLUTION_TYPE, 1, false);
        reference(c, "rolebinding", ROLE_BINDING, MANY, true);
        c = init(SPARTA_RESOURCE, SpartaResource.class, true, MODEL_ELEMENT);
        reference(c, "securityannotation", SECURITY_ANNOTATION, MANY, true);
        c = init(THREAT_TYPE_CATALOG, ThreatTypeCatalog.class, false, SPARTA_RESOURCE);
        reference(c, "threat", ABSTRACT_THREAT_TYPE, MANY, true);
        reference(c, "threatcategory", THREAT_CATEGORY, MANY, true);
        reference(c, "conditionlist", CONDITION_LIST, MANY, true);
        // Attributes and references share one list per class, so imports sits at index 3 after the
        // three references, which is why getThreatTypeCatalog_Imports uses attr with that index.
        attribute(c, "imports", string, MANY, null);
        attribute(c, "helperPatterns", string, 1, null);
        attribute(c, "package", string, 1, null);
        reference(c, "patternDependencies", THREAT_TYPE_CATALOG, MANY, false);
        c = init(SOLUTION_TYPE_CATALOG, SolutionTypeCatalog.class, false, SPARTA_RESOURCE);
        reference(c, "solutionTypes", SOLUTION_TYPE, MANY, true);
        // mapEntry instead of init: Ecore treats a class with instance class Map.Entry and
        // features named key and value as a map entry; key and value must be added in this order
        // because the getters read them at indices 0 and 1.
        c = mapEntry(ESTRING_TO_EBOOLEAN_MAP, "EStringToEBooleanMap");
        attribute(c, "key", string, 1, null);
        attribute(c, "value", booleanObject, 1, null);
        c = init(THREAT_SPECIFICATION, ThreatSpecification.class, false, MODEL_ELEMENT);
        reference(c, "threat", ABSTRACT_THREAT_TYPE, 1, false);
        attribute(c, "enabled", xmlBoolean, 1, "true");
        reference(c, "types", ESTRING_TO_EBOOLEAN_MAP, MANY, true);
        reference(c, "patterns", ESTRING_TO_EBOOLEAN_MAP, MANY, true);
        c = init(THREAT_SPECIFICATION_CATALOG, ThreatSpecificationCatalog.class, false, SPARTA_RESOURCE);
        reference(c, "threatspecifications", THREAT_SPECIFICATION, MANY, true);
        c = init(ASSET, Asset.class, true, MODEL_ELEMENT);
        reference(c, "lossMagnitude", ESTIMATE, 1, true);
        reference(c, "estimates", THREAT_TYPE_TO_ESTIMATE_MAP, MANY, true);
        reference(c, "bound", ESTIMATE, 1, true);
        c = init(COMPOSITE_THREAT_TYPE, CompositeThreatType.class, true, ABSTRACT_THREAT_TYPE);
        reference(c, "subThreatTypes", ABSTRACT_THREAT_TYPE, MANY, true);
        c = init(THREAT_TYPE, ThreatType.class, false, ABSTRACT_THREAT_TYPE);
        reference(c, "condition", ABSTRACT_CONDITION, 1, true);
        reference(c, "threatpattern", THREAT_PATTERN, 1, true);
        operation(c, "toString", string);
        // Estimate has no supertype, so unlike the classes derived from MODEL_ELEMENT it inherits
        // no name and declares its own name attribute, read at index 4.
        c = init(ESTIMATE, Estimate.class, false);
        attribute(c, "minimum", real, 1, null);
        attribute(c, "probable", real, 1, null);
        attribute(c, "maximum", real, 1, null);
        attribute(c, "confidence", real, 1, null);
        attribute(c, "name", string, 1, null);
        operation(c, "getEstimateName", string);
        c = mapEntry(THREAT_TYPE_TO_ESTIMATE_MAP, "ThreatTypeToEstimateMap");
        // Here the key is a non-containment reference to a threat type and the value a contained
        // Estimate, so an asset's estimates map owns its Estimate objects but only points at
        // threat types.
        reference(c, "key", ABSTRACT_THREAT_TYPE, 1, false);
        reference(c, "value", ESTIMATE, 1, true);
        c = mapEntry(ESTRING_TO_ESTRING_MAP, "EStringToEStringMap");
        attribute(c, "key", string, 1, null);
        attribute(c, "value", string, 1, null);
        c = init(MODEL_ELEMENT, ModelElement.class, true);
        attribute(c, "name", string, 1, null);
        attribute(c, "description", string, 1, null);
        reference(c, "annotations", IMODEL_ELEMENT_ANNOTATION, MANY, true);
        c = init(OR_COMPOSITE_THREAT_TYPE, OrCompositeThreatType.class, false, COMPOSITE_THREAT_TYPE);
        c = init(AND_COMPOSITE_THREAT_TYPE, AndCompositeThreatType.class, false, COMPOSITE_THREAT_TYPE);
        c = init(THREAT_CATEGORY, ThreatCategory.class, false, ABSTRACT_THREAT_TYPE, COMPOSITE_THREAT_TYPE);
        c = init(ABSTRACT_CONDITION, AbstractCondition.class, true, MODEL_ELEMENT);
        // AbstractCondition declares its own title, additionalInfo and comments, attribute objects
        // separate from the same-named ones on AbstractThreatType, each with its own getter.
        attribute(c, "title", string, 1, null);
        attribute(c, "additionalInfo", string, 1, null);
        attribute(c, "comments", string, 1, null);
        c = init(COMPOSITE_CONDITION, CompositeCondition.class, true, ABSTRACT_CONDITION);
        c = init(CONDITION, Condition.class, false, ABSTRACT_CONDITION);
        c = init(AND_COMPOSITE_CONDITION, AndCompositeCondition.class, false, MULTIPLE_COMPOSITE_CONDITION);
        c = init(OR_COMPOSITE_CONDITION, OrCompositeCondition.class, false, MULTIPLE_COMPOSITE_CONDITION);
        c = init(NOT_COMPOSITE_CONDITION, NotCompositeCondition.class, false, SINGLE_COMPOSITE_CONDITION);
        c = init(SINGLE_COMPOSITE_CONDITION, SingleCompositeCondition.class, true, COMPOSITE_CONDITION);
        // SingleCompositeCondition holds one contained subcondition and MultipleCompositeCondition
        // a list of them; both references are named subcondition but are distinct objects reached
        // through different getters.
        reference(c, "subcondition", ABSTRACT_CONDITION, 1, true);
        c = init(MULTIPLE_COMPOSITE_CONDITION, MultipleCompositeCondition.class, true, COMPOSITE_CONDITION);
        reference(c, "subcondition", ABSTRACT_CONDITION, MANY, true);
        c = init(CONDITION_LIST, ConditionList.class, false);
        reference(c, "abstractcondition", ABSTRACT_CONDITION, MANY, true);
        c = init(AIMPORTED_CONDITION, AImportedCondition.class, true, ABSTRACT_CONDITION);
        c = init(IMPORTED_THREAT_CONDITION, ImportedThreatCondition.class, false, AIMPORTED_CONDITION);
        // Imported conditions point at, rather than own, the threat type or condition they bring
        // in, so with proxy resolution on the target may live in another resource.
        reference(c, "threattype", ABSTRACT_THREAT_TYPE, 1, false);
        c = init(IMPORTED_CONDITION, ImportedCondition.class, false, AIMPORTED_CONDITION);
        reference(c, "condition", ABSTRACT_CONDITION, 1, false);
        c = init(DFD_ELEMENT_ANNOTATION, DFDElementAnnotation.class, true);
        reference(c, "dfdelement", DFD_ELEMENT, MANY, false);
        c = init(ATTACKER_MODEL, AttackerModel.class, false, SPARTA_RESOURCE);
        reference(c, "attackerProfiles", ATTACKER_PROFILE, MANY, true);
        c = init(ATTACKER_PROFILE, AttackerProfile.class, false, MODEL_ELEMENT);
        reference(c, "threatCapability", ESTIMATE, 1, true);
        reference(c, "probabilityOfAction", ESTIMATE, 1, true);
        reference(c, "contactFrequency", ESTIMATE, 1, true);
        reference(c, "insider", ESTIMATE, 1, true);
        attribute(c, "enabled", bool, 1, "true");
        // init always passes non-interface, so the two interface classes are switched afterwards;
        // being abstract as well, neither has a case in the factory's create switch.
        c = init(ICHARACTERISTIC, ICharacteristic.class, true);
        c.setInterface(true);
        c = init(DATA_MODEL, DataModel.class, false, SPARTA_RESOURCE);
        reference(c, "dataModelElements", DATA_MODEL_ELEMENT, MANY, true);
        // DataType inherits through both ASSET and DATA_MODEL_ELEMENT; features reached through
        // Asset come before those reached through DATA_MODEL_ELEMENT in its full feature list.
        c = init(DATA_TYPE, DataType.class, false, ASSET, DATA_MODEL_ELEMENT);
        attribute(c, "sensitive", bool, 1, null);
        c = init(TRANSFORMED_DATA, TransformedData.class, false, DATA_TYPE);
        // Three single-valued, non-containment references to DataType, so a transformed data value
        // names its keys and source type without owning them.
        reference(c, "decKey", DATA_TYPE, 1, false);
        reference(c, "encKey", DATA_TYPE, 1, false);
        reference(c, "datatype", DATA_TYPE, 1, false);
        c = init(DATA_MODEL_ELEMENT, DataModelElement.class, true, DFD_ELEMENT_ANNOTATION);
        c = init(DATA_SUBJECT_TYPE, DataSubjectType.class, false, DATA_MODEL_ELEMENT);
        reference(c, "personaldatatype", PERSONAL_DATA_TYPE, MANY, false);
        reference(c, "sensitivity", ESTIMATE, 1, true);
        reference(c, "nbrOfSubjects", ESTIMATE, 1, true);
        c = init(PERSONAL_DATA_TYPE, PersonalDataType.class, false, DATA_TYPE);
        reference(c, "sensitivity", ESTIMATE, 1, true);
        reference(c, "nbrOfRecords", ESTIMATE, 1, true);
        reference(c, "retention", ESTIMATE, 1, true);
        c = init(DATA_SET, DataSet.class, false, DATA_MODEL_ELEMENT);
        reference(c, "datatype", DATA_TYPE, MANY, false);
        c = init(IMODEL_ELEMENT_ANNOTATION, IModelElementAnnotation.class, true);
        c.setInterface(true);
        // The interface declares getAnnotation, and both annotation classes below declare their
        // own getAnnotation at index 0 of their own operation lists.
        operation(c, "getAnnotation", string);
        c = init(KV_MODEL_ELEMENT_ANNOTATION, KVModelElementAnnotation.class, false, IMODEL_ELEMENT_ANNOTATION);
        attribute(c, "key", string, 1, null);
        attribute(c, "value", string, 1, null);
        operation(c, "getAnnotation", string);
        c = init(MODEL_ELEMENT_ANNOTATION, ModelElementAnnotation.class, false, IMODEL_ELEMENT_ANNOTATION);
        attribute(c, "value", string, 1, null);
        operation(c, "getAnnotation", string);
        c = init(THREAT_PATTERN, ThreatPattern.class, false, MODEL_ELEMENT);
        attribute(c, "longDescription", string, 1, null);
        attribute(c, "patterns", string, 1, null);
        reference(c, "mapping", ESTRING_TO_ESTRING_MAP, MANY, true);
        // Opposite pairs come last because the getters find references by index within each
        // class's features, which all exist only once every class above is filled; example: the
        // many-valued send of DataFlowEntity is paired with the single-valued sender of
        // SenderSpecifiable, each naming the other.
        opposites(getDataFlowEntity_Send(), getSenderSpecifiable_Sender());
        opposites(getDataFlowEntity_Receive(), getRecipientSpecifiable_Recipient());
        opposites(getSenderSpecifiable_SenderSpecifiedBy(), getSenderSpecification_SpecifiesSenderOf());
        opposites(getRecipientSpecifiable_RecipientSpecifiedBy(), getRecipientSpecification_SpecifiesRecipientOf());
        opposites(getDFDElement_Dfdelementannotation(), getDFDElementAnnotation_Dfdelement());
        // Puts the finished package into a resource whose URI is the namespace URI.
        createResource(eNS_URI);
    }

    /**
     * The instance class's simple name becomes the EClass name, so DataFlow.class gives DataFlow,
     * and each class starts out non-interface with a generated instance class; supertypes are
     * appended in argument order, and a call without any leaves the list empty.
     */
    private EClass init(int id, Class<?> instanceClass, boolean isAbstract, int... superTypes) {
        EClass c = eClass(id);
        initEClass(c, instanceClass, instanceClass.getSimpleName(), isAbstract, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        for (int superType : superTypes) {
            c.getESuperTypes().add(eClass(superType));
        }
        return c;
    }

    /**
     * Map entries cannot use init: all three share Map.Entry, whose simple name is Entry, so the
     * name is passed in, and the instance class is marked as not generated.
     */
    private EClass mapEntry(int id, String name) {
        return initEClass(eClass(id), Map.Entry.class, name, !IS_ABSTRACT, !IS_INTERFACE,
                !IS_GENERATED_INSTANCE_CLASS);
    }

    /**
     * Only name, type, upper bound and default literal are set; the lower bound keeps Ecore's
     * default of 0, so every attribute here is optional, and a null literal leaves no default
     * value.
     */
    private void attribute(EClass owner, String name, EDataType type, int upper, String defaultValue) {
        EAttribute a = ecoreFactory.createEAttribute();
        a.setName(name);
        a.setEType(type);
        a.setUpperBound(upper);
        a.setDefaultValueLiteral(defaultValue);
        owner.getEStructuralFeatures().add(a);
    }

    /**
     * Containment references skip proxy resolution while plain references resolve proxies when
     * read; example: reference(c, "difficulty", ESTIMATE, 1, true) gives a single contained
     * Estimate without proxy resolution.
     */
    private void reference(EClass owner, String name, int type, int upper, boolean containment) {
        EReference r = ecoreFactory.createEReference();
        r.setName(name);
        r.setEType(eClass(type));
        r.setUpperBound(upper);
        r.setContainment(containment);
        r.setResolveProxies(!containment);
        owner.getEStructuralFeatures().add(r);
    }

    /**
     * Operations get only a name and a return type; none built here has parameters.
     */
    private void operation(EClass owner, String name, EClassifier type) {
        EOperation o = ecoreFactory.createEOperation();
        o.setName(name);
        o.setEType(type);
        owner.getEOperations().add(o);
    }

    /**
     * Links the two given references both ways, so each names the other as its opposite.
     */
    private static void opposites(EReference one, EReference other) {
        one.setEOpposite(other);
        other.setEOpposite(one);
    }

    /**
     * Relies on list position equalling the classifier ID, as createPackageContents arranges; an
     * ID outside 0 to CLASSIFIER_COUNT - 1 throws IndexOutOfBoundsException.
     */
    private EClass eClass(int id) {
        return (EClass) getEClassifiers().get(id);
    }

    /**
     * The index counts only the class's own features, not inherited ones, in the order
     * initializePackageContents added them; the cast throws ClassCastException if that slot holds
     * an attribute, so ref and attr must match the kind added there.
     */
    private EReference ref(int id, int index) {
        return (EReference) eClass(id).getEStructuralFeatures().get(index);
    }

    /**
     * Same lookup as ref but for attributes; example: attr(ROLE, 1) is bindingTypes because
     * subjected was added first, at index 0.
     */
    private EAttribute attr(int id, int index) {
        return (EAttribute) eClass(id).getEStructuralFeatures().get(index);
    }

    /**
     * Index within the class's own operations; no class here declares more than one, so every
     * caller passes 0.
     */
    private EOperation op(int id, int index) {
        return eClass(id).getEOperations().get(index);
    }

    /**
     * Each getter below is a fixed-position lookup into metadata built by
     * initializePackageContents; before that has run, the class getters return empty classes and
     * the feature getters throw on the index.
     */
    public EClass getDataFlow() { return eClass(DATA_FLOW); }
    public EOperation getDataFlow__GetDataFlow() { return op(DATA_FLOW, 0); }
    public EClass getDataFlowEntity() { return eClass(DATA_FLOW_ENTITY); }
    /**
     * Index 0 because send was the first feature added to DataFlowEntity; opposites pairs it with
     * getSenderSpecifiable_Sender.
     */
    public EReference getDataFlowEntity_Send() { return ref(DATA_FLOW_ENTITY, 0); }
    public EReference getDataFlowEntity_Receive() { return ref(DATA_FLOW_ENTITY, 1); }
    public EClass getExternalEntity() { return eClass(EXTERNAL_ENTITY); }
    public EClass getProcess() { return eClass(PROCESS); }
    public EClass getDataStore() { return eClass(DATA_STORE); }
    public EClass getDFDModel() { return eClass(DFD_MODEL); }
    public EReference getDFDModel_ContainedElements() { return ref(DFD_MODEL, 0); }
    public EReference getDFDModel_Resource() { return ref(DFD_MODEL, 1); }
    public EClass getDFDElement() { return eClass(DFD_ELEMENT); }
    public EReference getDFDElement_Securityannotation() { return ref(DFD_ELEMENT, 0); }
    public EReference getDFDElement_Dfdelementannotation() { return ref(DFD_ELEMENT, 1); }
    public EClass getSecurityElement() { return eClass(SECURITY_ELEMENT); }
    public EClass getDFDBoundaryElement() { return eClass(DFD_BOUNDARY_ELEMENT); }
    public EReference getDFDBoundaryElement_CrossingFlows() { return ref(DFD_BOUNDARY_ELEMENT, 0); }
    public EClass getTrustBoundaryContainer() { return eClass(TRUST_BOUNDARY_CONTAINER); }
    public EClass getSenderSpecifiable() { return eClass(SENDER_SPECIFIABLE); }
    public EReference getSenderSpecifiable_SenderSpecifiedBy() { return ref(SENDER_SPECIFIABLE, 0); }
    /**
     * sender was added second, after senderSpecifiedBy, hence index 1.
     */
    public EReference getSenderSpecifiable_Sender() { return ref(SENDER_SPECIFIABLE, 1); }
    public EClass getRecipientSpecifiable() { return eClass(RECIPIENT_SPECIFIABLE); }
    public EReference getRecipientSpecifiable_RecipientSpecifiedBy() { return ref(RECIPIENT_SPECIFIABLE, 0); }
    public EReference getRecipientSpecifiable_Recipient() { return ref(RECIPIENT_SPECIFIABLE, 1); }
    public EClass getSenderSpecification() { return eClass(SENDER_SPECIFICATION); }
    public EReference getSenderSpecification_SpecifiesSenderOf() { return ref(SENDER_SPECIFICATION, 0); }
    public EOperation getSenderSpecification__GetDataFlow() { return op(SENDER_SPECIFICATION, 0); }
    public EClass getRecipientSpecification() { return eClass(RECIPIENT_SPECIFICATION); }
    public EReference getRecipientSpecification_SpecifiesRecipientOf() { return ref(RECIPIENT_SPECIFICATION, 0); }
    public EOperation getRecipientSpecification__GetDataFlow() { return op(RECIPIENT_SPECIFICATION, 0); }
    public EClass getFlowElement() { return eClass(FLOW_ELEMENT); }
    public EOperation getFlowElement__GetDataFlow() { return op(FLOW_ELEMENT, 0); }
    public EClass getDFDContainer() { return eClass(DFD_CONTAINER); }
    public EReference getDFDContainer_ContainedElements() { return ref(DFD_CONTAINER, 0); }
    public EClass getSecurityAnnotation() { return eClass(SECURITY_ANNOTATION); }
    public EClass getSolutionType() { return eClass(SOLUTION_TYPE); }
    public EReference getSolutionType_Roles() { return ref(SOLUTION_TYPE, 0); }
    public EReference getSolutionType_Countermeasure() { return ref(SOLUTION_TYPE, 1); }
    public EClass getRole() { return eClass(ROLE); }
    public EReference getRole_Subjected() { return ref(ROLE, 0); }
    public EAttribute getRole_BindingTypes() { return attr(ROLE, 1); }
    public EClass getAbstractThreatType() { return eClass(ABSTRACT_THREAT_TYPE); }
    /**
     * Attributes and references share one index sequence: enabled is 0, the patterns reference 1,
     * then title, additionalInfo and comments 2 to 4, and characteristic 5.
     */
    public EAttribute getAbstractThreatType_Enabled() { return attr(ABSTRACT_THREAT_TYPE, 0); }
    public EReference getAbstractThreatType_Patterns() { return ref(ABSTRACT_THREAT_TYPE, 1); }
    public EAttribute getAbstractThreatType_Title() { return attr(ABSTRACT_THREAT_TYPE, 2); }
    public EAttribute getAbstractThreatType_AdditionalInfo() { return attr(ABSTRACT_THREAT_TYPE, 3); }
    public EAttribute getAbstractThreatType_Comments() { return attr(ABSTRACT_THREAT_TYPE, 4); }
    public EReference getAbstractThreatType_Characteristic() { return ref(ABSTRACT_THREAT_TYPE, 5); }
    public EClass getCounterMeasure() { return eClass(COUNTER_MEASURE); }
    public EReference getCounterMeasure_Mitigates() { return ref(COUNTER_MEASURE, 0); }
    public EReference getCounterMeasure_Securitysubobjective() { return ref(COUNTER_MEASURE, 1); }
    public EReference getCounterMeasure_Scope() { return ref(COUNTER_MEASURE, 2); }
    public EReference getCounterMeasure_Subject() { return ref(COUNTER_MEASURE, 3); }
    public EReference getCounterMeasure_Difficulty() { return ref(COUNTER_MEASURE, 4); }
    public EClass getRoleBinding() { return eClass(ROLE_BINDING); }
    public EReference getRoleBinding_Binds() { return ref(ROLE_BINDING, 0); }
    public EReference getRoleBinding_BindsTo() { return ref(ROLE_BINDING, 1); }
    public EClass getSolution() { return eClass(SOLUTION); }
    public EReference getSolution_Securitypattern() { return ref(SOLUTION, 0); }
    public EReference getSolution_Rolebinding() { return ref(SOLUTION, 1); }
    public EClass getSpartaResource() { return eClass(SPARTA_RESOURCE); }
    public EReference getSpartaResource_Securityannotation() { return ref(SPARTA_RESOURCE, 0); }
    public EClass getThreatTypeCatalog() { return eClass(THREAT_TYPE_CATALOG); }
    public EReference getThreatTypeCatalog_Threat() { return ref(THREAT_TYPE_CATALOG, 0); }
    public EReference getThreatTypeCatalog_Threatcategory() { return ref(THREAT_TYPE_CATALOG, 1); }
    public EReference getThreatTypeCatalog_Conditionlist() { return ref(THREAT_TYPE_CATALOG, 2); }
    public EAttribute getThreatTypeCatalog_Imports() { return attr(THREAT_TYPE_CATALOG, 3); }
    public EAttribute getThreatTypeCatalog_HelperPatterns() { return attr(THREAT_TYPE_CATALOG, 4); }
    public EAttribute getThreatTypeCatalog_Package() { return attr(THREAT_TYPE_CATALOG, 5); }
    public EReference getThreatTypeCatalog_PatternDependencies() { return ref(THREAT_TYPE_CATALOG, 6); }
    public EClass getSolutionTypeCatalog() { return eClass(SOLUTION_TYPE_CATALOG); }
    public EReference getSolutionTypeCatalog_SolutionTypes() { return ref(SOLUTION_TYPE_CATALOG, 0); }
    /**
     * The map-entry class and its key and value attributes, which must stay at indices 0 and 1.
     */
    public EClass getEStringToEBooleanMap() { return eClass(ESTRING_TO_EBOOLEAN_MAP); }
    public EAttribute getEStringToEBooleanMap_Key() { return attr(ESTRING_TO_EBOOLEAN_MAP, 0); }
    public EAttribute getEStringToEBooleanMap_Value() { return attr(ESTRING_TO_EBOOLEAN_MAP, 1); }
    public EClass getThreatSpecification() { return eClass(THREAT_SPECIFICATION); }
    public EReference getThreatSpecification_Threat() { return ref(THREAT_SPECIFICATION, 0); }
    public EAttribute getThreatSpecification_Enabled() { return attr(THREAT_SPECIFICATION, 1); }
    public EReference getThreatSpecification_Types() { return ref(THREAT_SPECIFICATION, 2); }
    public EReference getThreatSpecification_Patterns() { return ref(THREAT_SPECIFICATION, 3); }
    public EClass getThreatSpecificationCatalog() { return eClass(THREAT_SPECIFICATION_CATALOG); }
    public EReference getThreatSpecificationCatalog_Threatspecifications() {
        return ref(THREAT_SPECIFICATION_CATALOG, 0);
    }
    public EClass getAsset() { return eClass(ASSET); }
    public EReference getAsset_LossMagnitude() { return ref(ASSET, 0); }
    /**
     * estimates is a map keyed by threat type, stored as ThreatTypeToEstimateMap entries.
     */
    public EReference getAsset_Estimates() { return ref(ASSET, 1); }
    public EReference getAsset_Bound() { return ref(ASSET, 2); }
    public EClass getCompositeThreatType() { return eClass(COMPOSITE_THREAT_TYPE); }
    public EReference getCompositeThreatType_SubThreatTypes() { return ref(COMPOSITE_THREAT_TYPE, 0); }
    public EClass getThreatType() { return eClass(THREAT_TYPE); }
    public EReference getThreatType_Condition() { return ref(THREAT_TYPE, 0); }
    public EReference getThreatType_Threatpattern() { return ref(THREAT_TYPE, 1); }
    public EOperation getThreatType__ToString() { return op(THREAT_TYPE, 0); }
    public EClass getEstimate() { return eClass(ESTIMATE); }
    public EAttribute getEstimate_Minimum() { return attr(ESTIMATE, 0); }
    public EAttribute getEstimate_Probable() { return attr(ESTIMATE, 1); }
    public EAttribute getEstimate_Maximum() { return attr(ESTIMATE, 2); }
    public EAttribute getEstimate_Confidence() { return attr(ESTIMATE, 3); }
    public EAttribute getEstimate_Name() { return attr(ESTIMATE, 4); }
    public EOperation getEstimate__GetEstimateName() { return op(ESTIMATE, 0); }
    public EClass getThreatTypeToEstimateMap() { return eClass(THREAT_TYPE_TO_ESTIMATE_MAP); }
    /**
     * The key of this map entry is a reference, so ref is used, unlike the string-keyed map
     * entries whose key is an attribute.
     */
    public EReference getThreatTypeToEstimateMap_Key() { return ref(THREAT_TYPE_TO_ESTIMATE_MAP, 0); }
    public EReference getThreatTypeToEstimateMap_Value() { return ref(THREAT_TYPE_TO_ESTIMATE_MAP, 1); }
    public EClass getEStringToEStringMap() { return eClass(ESTRING_TO_ESTRING_MAP); }
    public EAttribute getEStringToEStringMap_Key() { return attr(ESTRING_TO_ESTRING_MAP, 0); }
    public EAttribute getEStringToEStringMap_Value() { return attr(ESTRING_TO_ESTRING_MAP, 1); }
    public EClass getModelElement() { return eClass(MODEL_ELEMENT); }
    public EAttribute getModelElement_Name() { return attr(MODEL_ELEMENT, 0); }
    public EAttribute getModelElement_Description() { return attr(MODEL_ELEMENT, 1); }
    public EReference getModelElement_Annotations() { return ref(MODEL_ELEMENT, 2); }
    public EClass getOrCompositeThreatType() { return eClass(OR_COMPOSITE_THREAT_TYPE); }
    public EClass getAndCompositeThreatType() { return eClass(AND_COMPOSITE_THREAT_TYPE); }
    public EClass getThreatCategory() { return eClass(THREAT_CATEGORY); }
    public EClass getAbstractCondition() { return eClass(ABSTRACT_CONDITION); }
    public EAttribute getAbstractCondition_Title() { return attr(ABSTRACT_CONDITION, 0); }
    public EAttribute getAbstractCondition_AdditionalInfo() { return attr(ABSTRACT_CONDITION, 1); }
    public EAttribute getAbstractCondition_Comments() { return attr(ABSTRACT_CONDITION, 2); }
    public EClass getCompositeCondition() { return eClass(COMPOSITE_CONDITION); }
    public EClass getCondition() { return eClass(CONDITION); }
    public EClass getAndCompositeCondition() { return eClass(AND_COMPOSITE_CONDITION); }
    public EClass getOrCompositeCondition() { return eClass(OR_COMPOSITE_CONDITION); }
    public EClass getNotCompositeCondition() { return eClass(NOT_COMPOSITE_CONDITION); }
    public EClass getSingleCompositeCondition() { return eClass(SINGLE_COMPOSITE_CONDITION); }
    /**
     * Single-valued subcondition of SingleCompositeCondition; the many-valued one of
     * MultipleCompositeCondition is a separate reference below.
     */
    public EReference getSingleCompositeCondition_Subcondition() { return ref(SINGLE_COMPOSITE_CONDITION, 0); }
    public EClass getMultipleCompositeCondition() { return eClass(MULTIPLE_COMPOSITE_CONDITION); }
    public EReference getMultipleCompositeCondition_Subcondition() { return ref(MULTIPLE_COMPOSITE_CONDITION, 0); }
    public EClass getConditionList() { return eClass(CONDITION_LIST); }
    public EReference getConditionList_Abstractcondition() { return ref(CONDITION_LIST, 0); }
    public EClass getAImportedCondition() { return eClass(AIMPORTED_CONDITION); }
    public EClass getImportedThreatCondition() { return eClass(IMPORTED_THREAT_CONDITION); }
    public EReference getImportedThreatCondition_Threattype() { return ref(IMPORTED_THREAT_CONDITION, 0); }
    public EClass getImportedCondition() { return eClass(IMPORTED_CONDITION); }
    public EReference getImportedCondition_Condition() { return ref(IMPORTED_CONDITION, 0); }
    public EClass getDFDElementAnnotation() { return eClass(DFD_ELEMENT_ANNOTATION); }
    public EReference getDFDElementAnnotation_Dfdelement() { return ref(DFD_ELEMENT_ANNOTATION, 0); }
    public EClass getAttackerModel() { return eClass(ATTACKER_MODEL); }
    public EReference getAttackerModel_AttackerProfiles() { return ref(ATTACKER_MODEL, 0); }
    public EClass getAttackerProfile() { return eClass(ATTACKER_PROFILE); }
    public EReference getAttackerProfile_ThreatCapability() { return ref(ATTACKER_PROFILE, 0); }
    public EReference getAttackerProfile_ProbabilityOfAction() { return ref(ATTACKER_PROFILE, 1); }
    public EReference getAttackerProfile_ContactFrequency() { return ref(ATTACKER_PROFILE, 2); }
    public EReference getAttackerProfile_Insider() { return ref(ATTACKER_PROFILE, 3); }
    /**
     * enabled was added after the four Estimate references of its class, so it sits at index 4.
     */
    public EAttribute getAttackerProfile_Enabled() { return attr(ATTACKER_PROFILE, 4); }
    public EClass getICharacteristic() { return eClass(ICHARACTERISTIC); }
    public EClass getDataModel() { return eClass(DATA_MODEL); }
    public EReference getDataModel_DataModelElements() { return ref(DATA_MODEL, 0); }
    public EClass getDataType() { return eClass(DATA_TYPE); }
    /**
     * Index 0 although DataType inherits many features, since only its own feature list is
     * counted.
     */
    public EAttribute getDataType_Sensitive() { return attr(DATA_TYPE, 0); }
    public EClass getTransformedData() { return eClass(TRANSFORMED_DATA); }
    public EReference getTransformedData_DecKey() { return ref(TRANSFORMED_DATA, 0); }
    public EReference getTransformedData_EncKey() { return ref(TRANSFORMED_DATA, 1); }
    public EReference getTransformedData_Datatype() { return ref(TRANSFORMED_DATA, 2); }
    public EClass getDataModelElement() { return eClass(DATA_MODEL_ELEMENT); }
    public EClass getDataSubjectType() { return eClass(DATA_SUBJECT_TYPE); }
    public EReference getDataSubjectType_Personaldatatype() { return ref(DATA_SUBJECT_TYPE, 0); }
    public EReference getDataSubjectType_Sensitivity() { return ref(DATA_SUBJECT_TYPE, 1); }
    public EReference getDataSubjectType_NbrOfSubjects() { return ref(DATA_SUBJECT_TYPE, 2); }
    public EClass getPersonalDataType() { return eClass(PERSONAL_DATA_TYPE); }
    public EReference getPersonalDataType_Sensitivity() { return ref(PERSONAL_DATA_TYPE, 0); }
    public EReference getPersonalDataType_NbrOfRecords() { return ref(PERSONAL_DATA_TYPE, 1); }
    public EReference getPersonalDataType_Retention() { return ref(PERSONAL_DATA_TYPE, 2); }
    public EClass getDataSet() { return eClass(DATA_SET); }
    public EReference getDataSet_Datatype() { return ref(DATA_SET, 0); }
    public EClass getIModelElementAnnotation() { return eClass(IMODEL_ELEMENT_ANNOTATION); }
    /**
     * The interface's own getAnnotation, distinct from the operations the two implementing classes
     * declare below.
     */
    public EOperation getIModelElementAnnotation__GetAnnotation() { return op(IMODEL_ELEMENT_ANNOTATION, 0); }
    public EClass getKVModelElementAnnotation() { return eClass(KV_MODEL_ELEMENT_ANNOTATION); }
    public EAttribute getKVModelElementAnnotation_Key() { return attr(KV_MODEL_ELEMENT_ANNOTATION, 0); }
    public EAttribute getKVModelElementAnnotation_Value() { return attr(KV_MODEL_ELEMENT_ANNOTATION, 1); }
    public EOperation getKVModelElementAnnotation__GetAnnotation() { return op(KV_MODEL_ELEMENT_ANNOTATION, 0); }
    public EClass getModelElementAnnotation() { return eClass(MODEL_ELEMENT_ANNOTATION); }
    public EAttribute getModelElementAnnotation_Value() { return attr(MODEL_ELEMENT_ANNOTATION, 0); }
    public EOperation getModelElementAnnotation__GetAnnotation() { return op(MODEL_ELEMENT_ANNOTATION, 0); }
    public EClass getThreatPattern() { return eClass(THREAT_PATTERN); }
    public EAttribute getThreatPattern_LongDescription() { return attr(THREAT_PATTERN, 0); }
    public EAttribute getThreatPattern_Patterns() { return attr(THREAT_PATTERN, 1); }
    /**
     * mapping was the third feature added to ThreatPattern, after its two string attributes.
     */
    public EReference getThreatPattern_Mapping() { return ref(THREAT_PATTERN, 2); }

    @Override
    public SpartaModelFactory getSpartaModelFactory() {
        // Returns the factory instance installed by the constructor, cast to the model's factory
        // interface.
        return (SpartaModelFactory) getEFactoryInstance();
    }
}
