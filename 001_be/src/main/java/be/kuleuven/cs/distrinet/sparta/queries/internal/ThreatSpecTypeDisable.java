/*
 * Answers which pairs of a threat type and a data-flow-diagram element are switched off by a
 * threat specification, as a private VIATRA query with four alternative bodies, one per element
 * kind. In each body the element is pinned to one kind, the ThreatTypeParent pattern supplies a
 * parent for the threat type, and a ThreatSpecification whose threat reference is that parent must
 * own a types entry whose key names the kind and whose value is false. A pair matches when any one
 * body is satisfied. The outer class is a lazily created singleton that wraps the eagerly created
 * GeneratedPQuery, and the engine asks that PQuery for its bodies through doGetContainedBodies.
 */
package be.kuleuven.cs.distrinet.sparta.queries.internal;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecificationWithGenericMatcher;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.emf.types.EDataTypeInSlotsKey;
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.backend.QueryEvaluationHint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;

/**
 * Query specification for the private pattern threatSpecTypeDisable.
 *
 * <p>Matches a threat type and a DFD element when a threat specification of the type's parent
 * maps the element's kind (Process, DataStore, ExternalEntity or DataFlow) to false.
 */
public final class ThreatSpecTypeDisable extends BaseGeneratedEMFQuerySpecificationWithGenericMatcher {
  /**
   * Hands the single GeneratedPQuery instance to the base class, so the specification and its
   * internal query representation stay one-to-one; keeping the constructor private leaves
   * instance() as the only way to get one.
   */
  private ThreatSpecTypeDisable() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   */
  public static ThreatSpecTypeDisable instance() {
    // Reading LazyHolder.INSTANCE makes the JVM initialize LazyHolder on first use; if that static
    // initialization throws, the JVM wraps the failure in ExceptionInInitializerError, and the
    // object built from it by processInitializerError is thrown instead.
    try{
        return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  /**
   * Initialization-on-demand holder: the JVM initializes this class at most once and only on first
   * access, so concurrent first calls to instance() all see the same fully built object without
   * explicit locking.
   */
  private static class LazyHolder {
    /**
     * Static initializers run in textual order, so this field is assigned before
     * STATIC_INITIALIZER below runs; ensureInitialized dereferences INSTANCE and would fail if the
     * two fields were swapped.
     */
    private static final ThreatSpecTypeDisable INSTANCE = new ThreatSpecTypeDisable();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     */
    private static final Object STATIC_INITIALIZER = ensureInitialized();
    
    /**
     * Returns null only so that it can serve as the initializer of a static field; the work is the
     * ensureInitializedInternal call on the already assigned INSTANCE.
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  /**
   * Internal representation of the pattern: it declares the two parameters and builds the
   * constraint bodies that the query engine evaluates.
   */
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    /**
     * Created when this nested class is initialized, which happens at the latest when the outer
     * class's constructor reads it; the parameter fields below are instance fields, so they are
     * filled in during this construction.
     */
    private static final ThreatSpecTypeDisable.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * First parameter, bound to the variable named type in every body; the transitive-instances
     * key accepts ThreatType and any of its subclasses, and INOUT lets a caller either fix the
     * value or have it enumerated.
     */
    private final PParameter parameterType = new PParameter("type", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")), PParameterDirection.INOUT);
    
    /**
     * Second parameter, bound to the variable named t; it admits any DFDElement, and each body
     * narrows it to one concrete kind.
     */
    private final PParameter parameterT = new PParameter("t", "be.kuleuven.cs.distrinet.sparta.spartamodel.DFDElement", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DFDElement")), PParameterDirection.INOUT);
    
    /**
     * The list order fixes the position of each value in a match tuple, with type at position 0
     * and t at position 1; getParameterNames and each body's exported parameters must follow the
     * same order.
     */
    private final List<PParameter> parameters = Arrays.asList(parameterType,parameterT);
    
    /**
     * Private visibility marks the pattern for use through pattern calls rather than as a query
     * exposed on its own.
     */
    private GeneratedPQuery() {
      super(PVisibility.PRIVATE);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // The pattern's name has no internal segment, unlike the Java package of this class, so the
      // two must not be assumed equal.
      return "be.kuleuven.cs.distrinet.sparta.queries.threatSpecTypeDisable";
    }
    
    @Override
    public List<String> getParameterNames() {
      // Must list the same names as the PParameter objects, in the same order as getParameters.
      return Arrays.asList("type","t");
    }
    
    @Override
    public List<PParameter> getParameters() {
      // Returns the same list object on every call instead of building a new one.
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
    // The null backend factory and UNSPECIFIED requirement set no backend preference, leaving the
    // engine to apply its default evaluation strategy.
    setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
    // Insertion order keeps the bodies in the order Process, DataStore, ExternalEntity, DataFlow;
    // the engine treats the bodies as alternatives, so a pair matches if any body is satisfied.
    Set<PBody> bodies = new LinkedHashSet<>();
    {
      // Process body. Example: t is a DataStore and the parent's specification has types
      // {Process=false, DataStore=true}; this body fails because t is not a Process, and the
      // DataStore body finds the DataStore entry, but its value true differs from false, so no
      // match results.
      PBody body = new PBody(this);
      // Variables are scoped to their PBody, and repeated lookups of a name return the same
      // variable; parent, ts and Map are not exported, so they only have to exist for some value.
      PVariable var_type = body.getOrCreateVariableByName("type");
      PVariable var_t = body.getOrCreateVariableByName("t");
      PVariable var_parent = body.getOrCreateVariableByName("parent");
      PVariable var_ts = body.getOrCreateVariableByName("ts");
      PVariable var_Map = body.getOrCreateVariableByName("Map");
      // Repeats the parameter types inside the body, so the body's own constraints already
      // restrict type and t to the declared classes.
      new TypeConstraint(body, Tuples.flatTupleOf(var_type), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
      new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DFDElement")));
      // Exports type and t in the order of the parameters list; matches are tuples of these two
      // values only, so several parent, ts or Map bindings that give the same pair still yield a
      // single match.
      body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
         new ExportedParameter(body, var_type, parameterType),
         new ExportedParameter(body, var_t, parameterT)
      ));
      // 	Process(t)
      new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
      // 	ThreatTypeParent(parent, type)
      new PositivePatternCall(body, Tuples.flatTupleOf(var_parent, var_type), ThreatTypeParent.instance().getInternalQueryRepresentation());
      // 	ThreatSpecification(ts)
      new TypeConstraint(body, Tuples.flatTupleOf(var_ts), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification")));
      // 	ThreatSpecification(ts)
      new TypeConstraint(body, Tuples.flatTupleOf(var_ts), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification")));
      // Auxiliary variable holding the target of ts.threat; names of the form .virtual{n} are per
      // body, which is why every body can reuse the same numbers without clashing.
      PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
      // The structural-feature key relates a ThreatSpecification to each value of its threat
      // feature, so ts is drawn from specifications that have a threat set.
      new TypeConstraint(body, Tuples.flatTupleOf(var_ts, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification", "threat")));
      new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType")));
      // Ties the specification's threat to the parent from ThreatTypeParent, so only
      // specifications of the type's parent can disable it.
      new Equality(body, var__virtual_0_, var_parent);
      // 	ThreatSpecification(ts)
      new TypeConstraint(body, Tuples.flatTupleOf(var_ts), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification")));
      // Auxiliary variable for each entry of ts.types; an entry that is a map entry object appears
      // here once for each entry the specification holds.
      PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
      new TypeConstraint(body, Tuples.flatTupleOf(var_ts, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification", "types")));
      new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap")));
      // Map becomes one entry of the specification's types, and the key and value constraints
      // below are checked against that same entry.
      new Equality(body, var__virtual_1_, var_Map);
      // 	key == "Process"
      PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
      // The string Process is compared with the entry key, so it must equal the key text stored in
      // the model exactly, case included.
      new ConstantValue(body, var__virtual_2_, "Process");
      new TypeConstraint(body, Tuples.flatTupleOf(var_Map), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap")));
      PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
      // Reads the entry's key as an EString and makes it equal the constant above, so only the
      // entry for this element kind is considered.
      new TypeConstraint(body, Tuples.flatTupleOf(var_Map, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap", "key")));
      new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_3_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.eclipse.org/emf/2002/Ecore", "EString")));
      new Equality(body, var__virtual_3_, var__virtual_2_);
      // 	value == false
      PVariable var__virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
      // The entry must hold false; an entry holding true for the same key does not satisfy this
      // body.
      new ConstantValue(body, var__virtual_4_, false);
      new TypeConstraint(body, Tuples.flatTupleOf(var_Map), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap")));
      PVariable var__virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
      // Reads the entry's value, typed as the boxed EBooleanObject, and makes it equal the false
      // constant.
      new TypeConstraint(body, Tuples.flatTupleOf(var_Map, var__virtual_5_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap", "value")));
      new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_5_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.eclipse.org/emf/2002/Ecore", "EBooleanObject")));
      new Equality(body, var__virtual_5_, var__virtual_4_);
      // Each finished body is added to the set; a body left out of the set would never be
      // evaluated.
      bodies.add(body);
    }
    {
      // DataStore body: the same chain as the Process body, with t restricted to DataStore and the
      // key DataStore.
      PBody body = new PBody(this);
      PVariable var_type = body.getOrCreateVariableByName("type");
      PVariable var_t = body.getOrCreateVariableByName("t");
      PVariable var_parent = body.getOrCreateVariableByName("parent");
      PVariable var_ts = body.getOrCreateVariableByName("ts");
      // Fresh variables for this body; they share names with the first body but are distinct
      // objects because they belong to another PBody.
      PVariable var_Map = body.getOrCreateVariableByName("Map");
      new TypeConstraint(body, Tuples.flatTupleOf(var_type), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
      new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DFDElement")));
      body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
         new ExportedParameter(body, var_type, parameterType),
         new ExportedParameter(body, var_t, parameterT)
      ));
      // 	DataStore(t)
      new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
      // 	ThreatTypeParent(parent, type)
      new PositivePatternCall(body, Tuples.flatTupleOf(var_parent, var_type), ThreatTypeParent.instance().getInternalQueryRepresentation());
      // 	ThreatSpecification(ts)
      new TypeConstraint(body, Tuples.flatTupleOf(var_ts), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification")));
      // 	ThreatSpecification(ts)
      new TypeConstraint(body, Tuples.flatTupleOf(var_ts), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification")));
      PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
      // Links ts to its threat target, which the Equality below must make equal to the parent from
      // this body's pattern call.
      new TypeConstraint(body, Tuples.flatTupleOf(var_ts, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification", "threat")));
      new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType")));
      new Equality(body, var__virtual_0_, var_parent);
      // 	ThreatSpecification(ts)
      new TypeConstraint(body, Tuples.flatTupleOf(var_ts), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification")));
      PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
      // Enumerates the entries of ts.types, one candidate Map binding per entry.
      new TypeConstraint(body, Tuples.flatTupleOf(var_ts, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification", "types")));
      new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap")));
      new Equality(body, var__virtual_1_, var_Map);
      // 	key == "DataStore"
      PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
      // Key constant for data stores; the key equality below compares it with the entry key.
      new ConstantValue(body, var__virtual_2_, "DataStore");
      new TypeConstraint(body, Tuples.flatTupleOf(var_Map), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap")));
      PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
      new TypeConstraint(body, Tuples.flatTupleOf(var_Map, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap", "key")));
      new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_3_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.eclipse.org/emf/2002/Ecore", "EString")));
      new Equality(body, var__virtual_3_, var__virtual_2_);
      // 	value == false
      PVariable var__virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
      // The DataStore entry must map to false for this body to match.
      new ConstantValue(body, var__virtual_4_, false);
      new TypeConstraint(body, Tuples.flatTupleOf(var_Map), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap")));
      PVariable var__virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
      new TypeConstraint(body, Tuples.flatTupleOf(var_Map, var__virtual_5_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap", "value")));
      new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_5_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.eclipse.org/emf/2002/Ecore", "EBooleanObject")));
      new Equality(body, var__virtual_5_, var__virtual_4_);
      // Adds the DataStore body after the Process body in the set.
      bodies.add(body);
    }
    {
      // ExternalEntity body: same structure, with t restricted to ExternalEntity and the key
      // ExternalEntity.
      PBody body = new PBody(this);
      PVariable var_type = body.getOrCreateVariableByName("type");
      PVariable var_t = body.getOrCreateVariableByName("t");
      PVariable var_parent = body.getOrCreateVariableByName("parent");
      PVariable var_ts = body.getOrCreateVariableByName("ts");
      PVariable var_Map = body.getOrCreateVariableByName("Map");
      new TypeConstraint(body, Tuples.flatTupleOf(var_type), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
      new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DFDElement")));
      body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
         new ExportedParameter(body, var_type, parameterType),
         new ExportedParameter(body, var_t, parameterT)
      ));
      // 	ExternalEntity(t)
      new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
      // 	ThreatTypeParent(parent, type)
      new PositivePatternCall(body, Tuples.flatTupleOf(var_parent, var_type), ThreatTypeParent.instance().getInternalQueryRepresentation());
      // 	ThreatSpecification(ts)
      new TypeConstraint(body, Tuples.flatTupleOf(var_ts), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification")));
      // 	ThreatSpecification(ts)
      new TypeConstraint(body, Tuples.flatTupleOf(var_ts), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification")));
      PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
      // Requires ts to refer to that parent through its threat feature.
      new TypeConstraint(body, Tuples.flatTupleOf(var_ts, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification", "threat")));
      new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType")));
      new Equality(body, var__virtual_0_, var_parent);
      // 	ThreatSpecification(ts)
      new TypeConstraint(body, Tuples.flatTupleOf(var_ts), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification")));
      PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
      // Walks the types entries of the chosen specification.
      new TypeConstraint(body, Tuples.flatTupleOf(var_ts, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification", "types")));
      new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap")));
      new Equality(body, var__virtual_1_, var_Map);
      // 	key == "ExternalEntity"
      PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
      // Key constant for external entities.
      new ConstantValue(body, var__virtual_2_, "ExternalEntity");
      new TypeConstraint(body, Tuples.flatTupleOf(var_Map), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap")));
      PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
      new TypeConstraint(body, Tuples.flatTupleOf(var_Map, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap", "key")));
      new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_3_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.eclipse.org/emf/2002/Ecore", "EString")));
      new Equality(body, var__virtual_3_, var__virtual_2_);
      // 	value == false
      PVariable var__virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
      // An ExternalEntity entry set to false disables the threat type for every ExternalEntity
      // instance.
      new ConstantValue(body, var__virtual_4_, false);
      new TypeConstraint(body, Tuples.flatTupleOf(var_Map), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap")));
      PVariable var__virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
      new TypeConstraint(body, Tuples.flatTupleOf(var_Map, var__virtual_5_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap", "value")));
      new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_5_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.eclipse.org/emf/2002/Ecore", "EBooleanObject")));
      new Equality(body, var__virtual_5_, var__virtual_4_);
      // Adds the ExternalEntity body third.
      bodies.add(body);
    }
    {
      // DataFlow body: same structure, with t restricted to DataFlow and the key DataFlow.
      PBody body = new PBody(this);
      PVariable var_type = body.getOrCreateVariableByName("type");
      PVariable var_t = body.getOrCreateVariableByName("t");
      PVariable var_parent = body.getOrCreateVariableByName("parent");
      PVariable var_ts = body.getOrCreateVariableByName("ts");
      PVariable var_Map = body.getOrCreateVariableByName("Map");
      new TypeConstraint(body, Tuples.flatTupleOf(var_type), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
      new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DFDElement")));
      body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
         new ExportedParameter(body, var_type, parameterType),
         new ExportedParameter(body, var_t, parameterT)
      ));
      // 	DataFlow(t)
      new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
      // 	ThreatTypeParent(parent, type)
      new PositivePatternCall(body, Tuples.flatTupleOf(var_parent, var_type), ThreatTypeParent.instance().getInternalQueryRepresentation());
      // 	ThreatSpecification(ts)
      new TypeConstraint(body, Tuples.flatTupleOf(var_ts), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification")));
      // 	ThreatSpecification(ts)
      new TypeConstraint(body, Tuples.flatTupleOf(var_ts), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification")));
      PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
      // Requires the specification's threat target to be the parent.
      new TypeConstraint(body, Tuples.flatTupleOf(var_ts, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification", "threat")));
      new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType")));
      new Equality(body, var__virtual_0_, var_parent);
      // 	ThreatSpecification(ts)
      new TypeConstraint(body, Tuples.flatTupleOf(var_ts), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification")));
      PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
      // Enumerates the specification's types entries for the DataFlow key.
      new TypeConstraint(body, Tuples.flatTupleOf(var_ts, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification", "types")));
      new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap")));
      new Equality(body, var__virtual_1_, var_Map);
      // 	key == "DataFlow"
      PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
      // Key constant for data flows; adding another element kind would need a new body with its
      // own type constraint and key constant, modelled on these four.
      new ConstantValue(body, var__virtual_2_, "DataFlow");
      new TypeConstraint(body, Tuples.flatTupleOf(var_Map), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap")));
      PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
      new TypeConstraint(body, Tuples.flatTupleOf(var_Map, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap", "key")));
      new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_3_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.eclipse.org/emf/2002/Ecore", "EString")));
      new Equality(body, var__virtual_3_, var__virtual_2_);
      // 	value == false
      PVariable var__virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
      // The DataFlow entry must be false for this body to match.
      new ConstantValue(body, var__virtual_4_, false);
      new TypeConstraint(body, Tuples.flatTupleOf(var_Map), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap")));
      PVariable var__virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
      new TypeConstraint(body, Tuples.flatTupleOf(var_Map, var__virtual_5_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap", "value")));
      new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_5_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.eclipse.org/emf/2002/Ecore", "EBooleanObject")));
      new Equality(body, var__virtual_5_, var__virtual_4_);
      // Adds the last body; the set now holds four alternatives, one per element kind.
      bodies.add(body);
    }
      // The bodies are built anew on each call, and the evaluation hints are set just before they
      // are built.
      return bodies;
    }
    
  }
  
  /**
   * Returns the constant false, the same value the value == false constraints compare each entry
   * against.
   */
  private static boolean evaluateExpression1() {
    return false;
  }
  
  private static boolean evaluateExpression2() {
    return false;
  }
  
  private static boolean evaluateExpression3() {
    return false;
  }
  
  private static boolean evaluateExpression4() {
    return false;
  }
}
