/*
 * Defines the query specification of a private pattern over pairs (parent, type) of
 * AbstractThreatType objects, where the pairs are reached through a transitive closure of
 * ThreatTypeAncestor. The outer class is a singleton that instance() hands out. Its nested
 * GeneratedPQuery holds the parameter list and builds the single pattern body. The first call of
 * instance() loads LazyHolder, which creates the specification and then initializes it. Building
 * the body in turn loads the ThreatTypeAncestor specification.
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
import org.eclipse.viatra.query.runtime.matchers.backend.QueryEvaluationHint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.BinaryTransitiveClosure;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;

/**
 * Query specification for the private pattern threatTypeParent: the transitive closure of
 * threatTypeAncestor. Since threatTypeAncestor pairs every ThreatType with itself, a threat type is
 * its own parent, and so is each CompositeThreatType that encloses it at any depth. Example:
 * composite D with subThreatTypes [C], composite C with [A] give (A, A), (C, A), (D, C) and (D, A).
 */
@SuppressWarnings("all")
public final class ThreatTypeParent extends BaseGeneratedEMFQuerySpecificationWithGenericMatcher {
  /**
   * Private so that the single instance in LazyHolder is the only one; every instance wraps the
   * shared GeneratedPQuery.INSTANCE.
   */
  private ThreatTypeParent() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * Loading LazyHolder on the first call builds and initializes the specification. If that static
   * setup throws, the JVM wraps the failure in ExceptionInInitializerError, and the error that
   * processInitializerError returns is thrown here instead.
   */
  public static ThreatTypeParent instance() {
    try{
    	return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  private static class LazyHolder {
    /**
     * Declared before STATIC_INITIALIZER on purpose: static fields are initialized in text order,
     * so ensureInitialized would otherwise read a null INSTANCE.
     */
    private final static ThreatTypeParent INSTANCE = new ThreatTypeParent();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     */
    private final static Object STATIC_INITIALIZER = ensureInitialized();
    
    /**
     * Returns null only so that it can serve as a field initializer; the real work is the call on
     * INSTANCE.
     */
    public static Object ensureInitialized() {
    	INSTANCE.ensureInitializedInternal();
    	return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private final static ThreatTypeParent.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    private final PParameter parameter_parent = new PParameter("parent", "be.kuleuven.cs.distrinet.sparta.spartamodel.AbstractThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType")), PParameterDirection.INOUT);
    
    private final PParameter parameter_type = new PParameter("type", "be.kuleuven.cs.distrinet.sparta.spartamodel.AbstractThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType")), PParameterDirection.INOUT);
    
    /**
     * The order parent, type fixes the positions in each match tuple, and it must agree with
     * getParameterNames and with the ExportedParameter list in the body.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_parent, parameter_type);
    
    private GeneratedPQuery() {
      super(PVisibility.PRIVATE);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.threatTypeParent";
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
      // No backend factory and an UNSPECIFIED requirement leave the choice of evaluation backend
      // to the engine.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      Set<PBody> bodies = new LinkedHashSet<>();
      {
        PBody body = new PBody(this);
        PVariable var_parent = body.getOrCreateVariableByName("parent");
        PVariable var_type = body.getOrCreateVariableByName("type");
        new TypeConstraint(body, Tuples.flatTupleOf(var_parent), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_type), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType")));
        // Exports the two body variables as the pattern parameters, in the same order. The
        // BinaryTransitiveClosure that follows makes (parent, type) match when one or more
        // ThreatTypeAncestor steps lead from parent to type.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_parent, parameter_parent),
           new ExportedParameter(body, var_type, parameter_type)
        ));
        // 	find ThreatTypeAncestor+(parent, type)
        new BinaryTransitiveClosure(body, Tuples.flatTupleOf(var_parent, var_type), ThreatTypeAncestor.instance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      return bodies;
    }
  }
}
