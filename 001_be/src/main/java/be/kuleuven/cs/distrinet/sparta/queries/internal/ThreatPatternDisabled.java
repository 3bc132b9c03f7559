/*
 * Matches every pair (t, pattrn) in which t is a ThreatType whose parent, found through
 * ThreatTypeParent, is an enabled AbstractThreatType whose patterns feature holds an
 * EStringToEBooleanMap entry with key pattrn and value false. It has the same structure as
 * ThreatPattern, and the constant for the entry value is the only constraint that differs. The
 * public class is a singleton reached through instance(). LazyHolder creates it on first use and
 * then completes its initialization, and the nested GeneratedPQuery supplies the parameters and
 * the single body.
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
public final class ThreatPatternDisabled extends BaseGeneratedEMFQuerySpecificationWithGenericMatcher {
  /**
   * Only LazyHolder calls this; the superclass receives the shared GeneratedPQuery.INSTANCE.
   */
  private ThreatPatternDisabled() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   */
  public static ThreatPatternDisabled instance() {
    try{
        // The first read of the holder's field triggers its one-time class initialization, which
        // the JVM synchronizes, so every caller sees one object.
        return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	// A failure in the holder's static initializer arrives here as ExceptionInInitializerError
    	// on the first access only; processInitializerError produces the exception actually
    	// thrown.
    	throw processInitializerError(err);
    }
  }
  
  private static class LazyHolder {
    /**
     * Must stay above STATIC_INITIALIZER: statics initialize top to bottom, and ensureInitialized
     * needs INSTANCE already set.
     */
    private final static ThreatPatternDisabled INSTANCE = new ThreatPatternDisabled();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     */
    private final static Object STATIC_INITIALIZER = ensureInitialized();
    
    /**
     * The null result exists only to fill the STATIC_INITIALIZER field; the call to
     * ensureInitializedInternal is what matters.
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    /**
     * Built when this nested class loads, during construction of the outer singleton.
     */
    private final static ThreatPatternDisabled.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * t takes ThreatType instances, including those of subclasses, and may be passed bound or left
     * free.
     */
    private final PParameter tParameter = new PParameter("t", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")), PParameterDirection.INOUT);
    
    /**
     * pattrn carries the map key as a String.
     */
    private final PParameter pattrnParameter = new PParameter("pattrn", "java.lang.String", new EDataTypeInSlotsKey((EDataType)getClassifierLiteralSafe("http://www.eclipse.org/emf/2002/Ecore", "EString")), PParameterDirection.INOUT);
    
    /**
     * Fixed parameter order, t then pattrn; the name list and the exported parameters in the body
     * follow the same order.
     */
    private final List<PParameter> parameters = Arrays.asList(tParameter, pattrnParameter);
    
    private GeneratedPQuery() {
      super(PVisibility.PRIVATE);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // Name the engine uses for this pattern.
      return "be.kuleuven.cs.distrinet.sparta.queries.threatPatternDisabled";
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
      // Leaves the backend choice to the engine: no factory is given and the requirement is
      // UNSPECIFIED.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // Holds exactly one body, so all the constraints below must hold together.
      Set<PBody> bodies = new LinkedHashSet<>();
      {
        PBody body = new PBody(this);
        PVariable var_t = body.getOrCreateVariableByName("t");
        PVariable var_pattrn = body.getOrCreateVariableByName("pattrn");
        PVariable var_parent = body.getOrCreateVariableByName("parent");
        // parent and Map are local witnesses; different parents or entries that give the same (t,
        // pattrn) still produce one match.
        PVariable var_Map = body.getOrCreateVariableByName("Map");
        new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_pattrn), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.eclipse.org/emf/2002/Ecore", "EString")));
        // Binds t and pattrn to the declared parameters, in the same order as the parameters list.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_t, tParameter), 
           new ExportedParameter(body, var_pattrn, pattrnParameter)
        ));
        // 	ThreatTypeParent(parent, t)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_parent, var_t), ThreatTypeParent.instance().getInternalQueryRepresentation());
        // 	var_virtual_0 == EBoolean(true)
        PVariable var_virtual_0 = body.getOrCreateVariableByName(".virtual{0}");
        // Even here the parent must be enabled: virtual_0 is true and is equated with
        // parent.enabled below, so a disabled parent yields nothing, not even for entries set to
        // false.
        new ConstantValue(body, var_virtual_0, true);
        // 	AbstractThreatType.enabled(parent, var_virtual_1)
        new TypeConstraint(body, Tuples.flatTupleOf(var_parent), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType")));
        PVariable var_virtual_1 = body.getOrCreateVariableByName(".virtual{1}");
        // Fetches the parent's enabled value as an XMLType Boolean.
        new TypeConstraint(body, Tuples.flatTupleOf(var_parent, var_virtual_1), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType", "enabled")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_1), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.eclipse.org/emf/2003/XMLType", "Boolean")));
        // Unifies that enabled value with the constant true.
        new Equality(body, var_virtual_1, var_virtual_0);
        // 	AbstractThreatType.patterns(parent, var_virtual_2)
        new TypeConstraint(body, Tuples.flatTupleOf(var_parent), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType")));
        PVariable var_virtual_2 = body.getOrCreateVariableByName(".virtual{2}");
        // One tuple for each entry held by the parent's patterns feature.
        new TypeConstraint(body, Tuples.flatTupleOf(var_parent, var_virtual_2), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType", "patterns")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap")));
        // Names the enumerated entry Map so that its key and value are read from the same entry.
        new Equality(body, var_virtual_2, var_Map);
        // 	EStringToEBooleanMap(var_Map)
        new TypeConstraint(body, Tuples.flatTupleOf(var_Map), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap")));
        // 	EStringToEBooleanMap.key(var_Map, var_virtual_3)
        PVariable var_virtual_3 = body.getOrCreateVariableByName(".virtual{3}");
        // The entry's key, as an EString.
        new TypeConstraint(body, Tuples.flatTupleOf(var_Map, var_virtual_3), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap", "key")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_3), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.eclipse.org/emf/2002/Ecore", "EString")));
        // The entry key is the returned pattrn.
        new Equality(body, var_virtual_3, var_pattrn);
        // 		EStringToEBooleanMap.value(var_Map, var_virtual_4)
        PVariable var_virtual_4 = body.getOrCreateVariableByName(".virtual{4}");
        // The constant false is what sets this pattern apart from ThreatPattern. Example: an
        // enabled parent with entries "A" -> true and "B" -> false yields the match (t, "B") only,
        // so the two patterns split the entries of an enabled parent by their value.
        new ConstantValue(body, var_virtual_4, false);
        new TypeConstraint(body, Tuples.flatTupleOf(var_Map), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap")));
        PVariable var_virtual_5 = body.getOrCreateVariableByName(".virtual{5}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_Map, var_virtual_5), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "EStringToEBooleanMap", "value")));
        // The value is a boxed EBooleanObject, so an entry whose value is null matches neither
        // this pattern nor ThreatPattern.
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_5), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.eclipse.org/emf/2002/Ecore", "EBooleanObject")));
        // Unifies the entry value with the constant false.
        new Equality(body, var_virtual_5, var_virtual_4);
        bodies.add(body);
      }
      // Returns the single body the engine evaluates for this pattern.
      return bodies;
    }
  }
  
  private static boolean evaluateExpression_1_1() {
    return true;
  }
  
  private static boolean evaluateExpression_1_2() {
    return false;
  }
}
