/*
 * Defines a VIATRA query specification relating two AbstractThreatType objects, parent and type,
 * through two alternative bodies whose matches are united. The first body pairs a
 * CompositeThreatType with each element of its subThreatTypes feature, one level deep, and the
 * second pairs every ThreatType with itself. For example, a composite C whose subThreatTypes are
 * ThreatTypes A and B yields (C, A), (C, B), (A, A) and (B, B). It also yields (C, C), but only if
 * C is itself a ThreatType instance. instance() returns the one specification, built on first use
 * through LazyHolder.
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

@SuppressWarnings("all")
public final class ThreatTypeAncestor extends BaseGeneratedEMFQuerySpecificationWithGenericMatcher {
  private ThreatTypeAncestor() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * The first read of LazyHolder.INSTANCE triggers its one-time static initialization. A failure
   * there arrives as an ExceptionInInitializerError and is rethrown as processInitializerError's
   * result.
   */
  public static ThreatTypeAncestor instance() {
    try{
    	return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
    
  }
  
  /**
   * Keep INSTANCE declared above STATIC_INITIALIZER. Static fields run in declaration order, and
   * ensureInitialized needs INSTANCE already built.
   */
  private static class LazyHolder {
    private final static ThreatTypeAncestor INSTANCE = new ThreatTypeAncestor();
    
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
    private final static ThreatTypeAncestor.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    private final PParameter parameter_parent = new PParameter("parent", "be.kuleuven.cs.distrinet.sparta.spartamodel.AbstractThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType")), PParameterDirection.INOUT);
    
    private final PParameter parameter_type = new PParameter("type", "be.kuleuven.cs.distrinet.sparta.spartamodel.AbstractThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType")), PParameterDirection.INOUT);
    
    /**
     * The order parent, type must agree with getParameterNames and with each body's exported
     * parameters, since matches are positional tuples.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_parent, parameter_type);
    
    private GeneratedPQuery() {
      super(PVisibility.PRIVATE);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.threatTypeAncestor";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("parent","type");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // Passing a null backend factory and an UNSPECIFIED requirement defers the backend choice to
      // the engine.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // A LinkedHashSet keeps the bodies in the order they are added, so the subtype body comes
      // before the reflexive one.
      Set<PBody> bodies = new LinkedHashSet<>();
      {
        PBody body = new PBody(this);
        PVariable var_parent = body.getOrCreateVariableByName("parent");
        PVariable var_type = body.getOrCreateVariableByName("type");
        new TypeConstraint(body, Tuples.flatTupleOf(var_parent), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_type), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType")));
        // Both variables are exported, so each match of this body is one (parent, type) pair.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_parent, parameter_parent),
           new ExportedParameter(body, var_type, parameter_type)
        ));
        // 	CompositeThreatType(parent)
        new TypeConstraint(body, Tuples.flatTupleOf(var_parent), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "CompositeThreatType")));
        // 	CompositeThreatType.subThreatTypes(parent, type)
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // Reads each element of parent.subThreatTypes into a virtual variable typed
        // AbstractThreatType and ties it to type. Only direct members match here, and deeper
        // nesting is not followed within this body.
        new TypeConstraint(body, Tuples.flatTupleOf(var_parent, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "CompositeThreatType", "subThreatTypes")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType")));
        new Equality(body, var__virtual_0_, var_type);
        bodies.add(body);
      }
      {
        // The second disjunct redeclares its own parent and type variables, because a PVariable
        // belongs to a single PBody and cannot be shared with the first.
        PBody body = new PBody(this);
        PVariable var_parent = body.getOrCreateVariableByName("parent");
        PVariable var_type = body.getOrCreateVariableByName("type");
        new TypeConstraint(body, Tuples.flatTupleOf(var_parent), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_type), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_parent, parameter_parent),
           new ExportedParameter(body, var_type, parameter_type)
        ));
        // 	ThreatType(parent)
        new TypeConstraint(body, Tuples.flatTupleOf(var_parent), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
        // 	parent == type
        new Equality(body, var_type, var_parent);
        // With the ThreatType constraint on parent and the Equality between parent and type above,
        // this body contributes one pair (x, x) for each ThreatType x.
        bodies.add(body);
      }
      return bodies;
    }
  }
}
