/*
 * Defines a VIATRA query specification that matches each ThreatType t for which some
 * ThreatSpecification ts has two properties: its threat feature equals a parent that the
 * threatTypeParent pattern pairs with t, and its enabled feature equals false. Callers get the
 * single specification through instance(), which triggers LazyHolder's class initialization. That
 * initialization builds the ThreatSpecDisable around GeneratedPQuery.INSTANCE and then runs the
 * engine's internal initialization. GeneratedPQuery supplies the name and parameter list, and
 * builds the one pattern body when the engine asks for it.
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
public final class ThreatSpecDisable extends BaseGeneratedEMFQuerySpecificationWithGenericMatcher {
  private ThreatSpecDisable() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * Reading LazyHolder.INSTANCE runs LazyHolder's static initialization once, on the first call,
   * and the JVM makes concurrent first callers wait for it. If that initialization throws, the JVM
   * wraps the cause in an ExceptionInInitializerError, and the method rethrows whatever
   * processInitializerError returns for it.
   */
  public static ThreatSpecDisable instance() {
    try{
    	return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
    
  }
  
  /**
   * Static fields initialize in declaration order, so INSTANCE must stay above STATIC_INITIALIZER.
   * ensureInitialized dereferences INSTANCE and would meet a null reference if the two were
   * swapped.
   */
  private static class LazyHolder {
    private final static ThreatSpecDisable INSTANCE = new ThreatSpecDisable();
    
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
    private final static ThreatSpecDisable.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * The only parameter. INOUT lets a caller either bind t to a given ThreatType to test it, or
     * leave it free to enumerate every matching one.
     */
    private final PParameter parameter_t = new PParameter("t", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")), PParameterDirection.INOUT);
    
    private final List<PParameter> parameters = Arrays.asList(parameter_t);
    
    private GeneratedPQuery() {
      super(PVisibility.PRIVATE);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.threatSpecDisable";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("t");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A null backend factory with an UNSPECIFIED requirement leaves the choice of evaluation
      // backend to the engine's defaults.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      Set<PBody> bodies = new LinkedHashSet<>();
      {
        PBody body = new PBody(this);
        PVariable var_t = body.getOrCreateVariableByName("t");
        PVariable var_parent = body.getOrCreateVariableByName("parent");
        PVariable var_ts = body.getOrCreateVariableByName("ts");
        new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
        // Only t is exported, so parent and ts are existential: a ThreatType with several disabled
        // specifications still appears once among the matches.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_t, parameter_t)
        ));
        // 	find threatTypeParent(parent, t)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_parent, var_t), ThreatTypeParent.instance().getInternalQueryRepresentation());
        // 	ThreatSpecification(ts)
        new TypeConstraint(body, Tuples.flatTupleOf(var_ts), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification")));
        // 	ThreatSpecification(ts)
        new TypeConstraint(body, Tuples.flatTupleOf(var_ts), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification")));
        // 	ThreatSpecification.threat(ts, parent)
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // Reads ts.threat into a virtual variable, and the Equality below joins it to the parent
        // found by the pattern call. For example, a specification whose threat is P matches every
        // t that threatTypeParent pairs with P.
        new TypeConstraint(body, Tuples.flatTupleOf(var_ts, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification", "threat")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType")));
        new Equality(body, var__virtual_0_, var_parent);
        // 	ThreatSpecification.enabled(ts, false)
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // Binds this virtual variable to the boxed false returned by evaluateExpression_1_1, so it
        // acts as a literal in the comparison with enabled.
        new ConstantValue(body, var__virtual_1_, ThreatSpecDisable.evaluateExpression_1_1());
        // 	ThreatSpecification(ts)
        new TypeConstraint(body, Tuples.flatTupleOf(var_ts), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification")));
        PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_ts, var__virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatSpecification", "enabled")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_2_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.eclipse.org/emf/2003/XMLType", "Boolean")));
        // Requires the enabled value read above to equal that false constant, so specifications
        // whose enabled is true contribute no match.
        new Equality(body, var__virtual_2_, var__virtual_1_);
        bodies.add(body);
      }
      return bodies;
    }
  }
  
  /**
   * Constant {@code false} that the enabled flag is compared against.
   */
  private static boolean evaluateExpression_1_1() {
    return false;
  }
}
