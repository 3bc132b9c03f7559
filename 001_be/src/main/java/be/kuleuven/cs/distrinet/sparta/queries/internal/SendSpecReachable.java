/*
 * Defines a private query that pairs two SenderSpecifiable elements, spec and next, through two
 * alternative bodies: either spec is a SenderSpecification and next is a value of its
 * specifiesSenderOf feature, or spec is a DataFlow and next is spec itself. The public class hands
 * out one shared instance through a lazily initialized holder. That instance wraps a single
 * GeneratedPQuery, which supplies the pattern name and parameters and builds the constraint bodies
 * on request.
 */
package be.kuleuven.cs.distrinet.sparta.queries.internal;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecificationWithGenericMatcher;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.backend.QueryEvaluationHint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;

/**
 * Query specification for the sendSpecReachable pattern: next is the element whose sender
 * is specified by spec, or spec is a DataFlow and next is spec itself.
 */
@SuppressWarnings("all")
public final class SendSpecReachable extends BaseGeneratedEMFQuerySpecificationWithGenericMatcher {
  /**
   * Only the holder calls this, so the single specification instance owns the one GeneratedPQuery.
   */
  private SendSpecReachable() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static SendSpecReachable instance()  {
      // First access to LazyHolder runs its class initialization exactly once, so concurrent first
      // calls all see one fully built instance.
      try{
          return LazyHolder.INSTANCE;
      } catch (ExceptionInInitializerError err) {
          // Initialization failures are converted by processInitializerError, and the result is
          // thrown to the caller.
          throw processInitializerError(err);
      }
      
  }
  
  private static class LazyHolder {
      private final static SendSpecReachable INSTANCE = new SendSpecReachable();
      
      /**
       * Statically force the instantiation of the singleton instance when query specification class is initialized
       * by the classloader.
       */
      private final static Object STATIC_INITIALIZER = ensureInitialized();
      /**
       * Forcing ensureInitializedInternal here means setup completes inside class initialization;
       * INSTANCE is declared above, so it is already set when this runs.
       */
      public static Object ensureInitialized() {
      	INSTANCE.ensureInitializedInternal();
      	return null;
      }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private final static SendSpecReachable.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    @Override
    public String getFullyQualifiedName() {
      // This is the name the engine reports for this pattern; it leaves out the internal package
      // segment of the Java class.
      return "be.kuleuven.cs.distrinet.sparta.queries.sendSpecReachable";
    }
    
    @Override
    public List<String> getParameterNames() {
      // Positions here match the parameters list: index 0 is spec and index 1 is next.
      return Arrays.asList("spec","next");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    /**
     * The transitive key admits SenderSpecifiable and all its subtypes; INOUT allows the parameter
     * to be given as input or left to be enumerated.
     */
    private final PParameter parameter_spec = new PParameter("spec", "be.kuleuven.cs.distrinet.sparta.spartamodel.SenderSpecifiable", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "SenderSpecifiable")), PParameterDirection.INOUT);
    
    private final PParameter parameter_next = new PParameter("next", "be.kuleuven.cs.distrinet.sparta.spartamodel.SenderSpecifiable", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "SenderSpecifiable")), PParameterDirection.INOUT);
    
    /**
     * Relies on field order: both parameters are already initialized when this list is built.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_spec,parameter_next);
    
    private GeneratedPQuery() {
      // Private visibility keeps this pattern for calls from other patterns.
      super(PVisibility.PRIVATE);
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // Order-preserving set of alternative bodies; if any one of them holds, the pair is a match.
      Set<PBody> bodies = new LinkedHashSet<>();
      {
        // First alternative: follow specifiesSenderOf from spec to next.
        PBody body = new PBody(this);
        PVariable var_spec = body.getOrCreateVariableByName("spec");
        PVariable var_next = body.getOrCreateVariableByName("next");
        new TypeConstraint(body, Tuples.flatTupleOf(var_spec), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "SenderSpecifiable")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_next), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "SenderSpecifiable")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_spec, parameter_spec),
           new ExportedParameter(body, var_next, parameter_next)
        ));
        // 	SenderSpecification.specifiesSenderOf(spec, virtual0)
        new TypeConstraint(body, Tuples.flatTupleOf(var_spec), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "SenderSpecification")));
        // Restricts spec to SenderSpecification, the class on which specifiesSenderOf is read.
        new TypeConstraint(body, Tuples.flatTupleOf(var_spec), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "SenderSpecification")));
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // Each value of the specifiesSenderOf feature of spec becomes a candidate in the
        // unexported helper variable; if spec has no value, this body gives no match.
        new TypeConstraint(body, Tuples.flatTupleOf(var_spec, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "SenderSpecification", "specifiesSenderOf")));
        // Candidates that are not SenderSpecifiable are dropped.
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "SenderSpecifiable")));
        // Equates the candidate with next: a specification S that points to element E through
        // specifiesSenderOf yields (S, E).
        new Equality(body, var__virtual_0_, var_next);
        bodies.add(body);
      }
      {
        // Second alternative: a DataFlow reaches itself.
        PBody body = new PBody(this);
        PVariable var_spec = body.getOrCreateVariableByName("spec");
        PVariable var_next = body.getOrCreateVariableByName("next");
        new TypeConstraint(body, Tuples.flatTupleOf(var_spec), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "SenderSpecifiable")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_next), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "SenderSpecifiable")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_spec, parameter_spec),
           new ExportedParameter(body, var_next, parameter_next)
        ));
        // 	DataFlow(spec), spec == next
        new TypeConstraint(body, Tuples.flatTupleOf(var_spec), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
        // spec and next are the same object here, so a SenderSpecifiable DataFlow D produces only
        // the pair (D, D).
        new Equality(body, var_spec, var_next);
        bodies.add(body);
      }
      return bodies;
    }
  }
  
}
