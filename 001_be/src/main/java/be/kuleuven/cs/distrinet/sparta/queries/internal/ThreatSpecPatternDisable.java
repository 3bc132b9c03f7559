/*
 * Defines a VIATRA query specification matching pairs of a ThreatType t and a string pattrn that
 * share some ThreatSpecification ts. That ts must have its threat feature equal to a parent that
 * the threatTypeParent pattern pairs with t. Its patterns feature must also hold an
 * EStringToEBooleanMap entry whose key is pattrn and whose value is false. instance() returns the
 * one specification, built on the first call through LazyHolder's class initialization.
 * GeneratedPQuery supplies the name and the two parameters, and builds the single pattern body the
 * engine evaluates.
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

@SuppressWarnings("all")
public final class ThreatSpecPatternDisable extends BaseGeneratedEMFQuerySpecificationWithGenericMatcher {
  private ThreatSpecPatternDisable() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * The first read of LazyHolder.INSTANCE runs LazyHolder's static initialization once, with the
   * JVM blocking concurrent first callers. An ExceptionInInitializerError raised there is rethrown
   * as the exception processInitializerError returns.
   */
  public static ThreatSpecPatternDisable instance() {
    try{
    	return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
    
  }
  
  /**
   * INSTANCE must be declared before STATIC_INITIALIZER. Static fields run in declaration order,
   * and ensureInitialized calls a method on INSTANCE.
   */
  private static class LazyHolder {
    private final static ThreatSpecPatternDisable INSTANCE = new ThreatSpecPatternDisable();
    
    /**
     * Statically initializes the query specification <b>only</b> if necessary.
     */
    private final static Object STATIC_INITIALIZER = ensureInitialized();
    
    public static Object ensureInitialized() {
    	INSTANCE.ensureInitializedInternal();
    	return null;
    }
    
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private final static ThreatSpecPatternDisable.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    private final PParameter parameter_t = new PParameter("t", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")), PParameterDirection.INOUT);
    
    /**
     * pattrn is typed as an EString slot value. Because it is INOUT, a caller can fix both t and
     * pattrn to test one pair, or leave pattrn free to list every disabled key for a given t.
     */
    private final PParameter parameter_pattrn = new PParameter("pattrn", "java.lang.String", new EDataTypeInSlotsKey((EDataType)getClassifierLiteralSafe("http://www.eclipse.org/emf/2002/Ecore", "EString")), PParameterDirection.INOUT);
    
    /**
     * The order t, pattrn must match getParameterNames and the exported parameters of the body,
     * because match tuples are positioned by it.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_t, parameter_pattrn);
    
    private GeneratedPQuery() {
      super(PVisibility.PRIVATE);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.threatSpecPatternDisable";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("t","pattrn");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A null backend factory with an UNSPECIFIED requirement lets the engine's defaults pick how
      // the body is evaluated.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      Set<PBody> bodies = new LinkedHashSet<>();
      {
        PBody body = new PBody(this);
        PVariable var_t = body.getOrCreateVariableByName("t");
        PVariable var_pattrn = body.getOrCreateVariableByName("pattrn");
        PVariable var_parent = body.getOrCreateVariableByName("parent");
        PVariable var_ts = body.getOrCreateVariableByName("ts");
        PVariable var_Map = body.getOrCreateVariableByName("Map");
        new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_pattrn), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.eclipse.org/emf/2002/Ecore", "EString")));
        // Both t and pattrn are exported while parent, ts and Map stay local, so a pair reachable
        // through several specifications or entries is reported once.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_t, parameter_t),
           new ExportedParameter(body, var_pattrn, parameter_pattrn)
        ));
        // 	find threatTypeParent(parent, t)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_parent, var_t), ThreatTypeParent.instance().getInternalQueryRepresentation());
        // 	ThreatSpecification(ts)
        new TypeConstraint(body, Tuples.flatTupleOf(var_ts), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification")));
        // 	ThreatSpecification(ts)
        new TypeConstraint(body, Tuples.flatTupleOf(var_ts), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification")));
        // 	ThreatSpecification.threat(ts, parent)
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // Reads ts.threat into a virtual variable typed AbstractThreatType, and the Equality below
        // ties it to the parent from the pattern call. Only specifications aimed at that parent
        // take part.
        new TypeConstraint(body, Tuples.flatTupleOf(var_ts, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification", "threat")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType")));
        new Equality(body, var__virtual_0_, var_parent);
        // 	ThreatSpecification(ts)
        new TypeConstraint(body, Tuples.flatTupleOf(var_ts), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification")));
        // 	ThreatSpecification.patterns(ts, Map)
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // Each entry in ts.patterns is read into a virtual variable typed EStringToEBooleanMap and
        // named Map through the Equality. The key and value constraints that follow therefore
        // apply to one entry at a time.
        new TypeConstraint(body, Tuples.flatTupleOf(var_ts, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification", "patterns")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap")));
        new Equality(body, var__virtual_1_, var_Map);
        // 	EStringToEBooleanMap(Map)
        new TypeConstraint(body, Tuples.flatTupleOf(var_Map), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap")));
        // 	EStringToEBooleanMap.key(Map, pattrn)
        PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        // The entry's key, typed EString, is tied to pattrn by the Equality below. For a
        // specification whose patterns hold the entries "a" to false and "b" to true, only the
        // pair (t, "a") survives the value check.
        new TypeConstraint(body, Tuples.flatTupleOf(var_Map, var__virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap", "key")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_2_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.eclipse.org/emf/2002/Ecore", "EString")));
        // 	_virtual_2 == pattrn
        new Equality(body, var__virtual_2_, var_pattrn);
        // 	EStringToEBooleanMap.value(Map, false)
        PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        // Binds a virtual variable to the boxed false from evaluateExpression_1_1, which serves as
        // the literal in the value comparison.
        new ConstantValue(body, var__virtual_3_, ThreatSpecPatternDisable.evaluateExpression_1_1());
        // 	EStringToEBooleanMap(Map)
        new TypeConstraint(body, Tuples.flatTupleOf(var_Map), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap")));
        PVariable var__virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
        // The entry's value is read as an EBooleanObject and must equal that constant false, which
        // drops entries whose value is true.
        new TypeConstraint(body, Tuples.flatTupleOf(var_Map, var__virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_4_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.eclipse.org/emf/2002/Ecore", "EBooleanObject")));
        new Equality(body, var__virtual_4_, var__virtual_3_);
        bodies.add(body);
      }
      return bodies;
    }
  }
  
  /**
   * Constant {@code false} that the pattern's map value is compared against.
   */
  private static boolean evaluateExpression_1_1() {
    return false;
  }
}
