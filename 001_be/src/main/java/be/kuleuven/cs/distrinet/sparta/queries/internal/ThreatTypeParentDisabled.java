/*
 * Defines the query specification of a private pattern that matches a ThreatType t when some
 * parent of t, as given by ThreatTypeParent, has its enabled attribute equal to false. It uses the
 * same lazy singleton setup as the other specifications: instance() loads LazyHolder, which
 * creates and then initializes the specification, and the nested GeneratedPQuery builds one body.
 * Building that body calls ThreatTypeParent.instance(), so that specification is loaded first.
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
 * Query specification for the private pattern threatTypeParentDisabled: a ThreatType t of which
 * some parent (t itself or an enclosing CompositeThreatType, see threatTypeParent) has enabled set
 * to false.
 */
@SuppressWarnings("all")
public final class ThreatTypeParentDisabled extends BaseGeneratedEMFQuerySpecificationWithGenericMatcher {
  /**
   * Private so that LazyHolder holds the only instance, which wraps the shared
   * GeneratedPQuery.INSTANCE.
   */
  private ThreatTypeParentDisabled() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * The first call loads LazyHolder; an ExceptionInInitializerError from that setup is replaced by
   * the error that processInitializerError returns.
   */
  public static ThreatTypeParentDisabled instance() {
    try{
    	return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  private static class LazyHolder {
    /**
     * Must come before STATIC_INITIALIZER, since static fields initialize in text order and
     * ensureInitialized reads this one.
     */
    private final static ThreatTypeParentDisabled INSTANCE = new ThreatTypeParentDisabled();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     */
    private final static Object STATIC_INITIALIZER = ensureInitialized();
    
    public static Object ensureInitialized() {
    	INSTANCE.ensureInitializedInternal();
    	return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private final static ThreatTypeParentDisabled.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * Typed by ThreatType rather than AbstractThreatType, so only ThreatType instances (subtypes
     * included) are reported as t, while parent may be any AbstractThreatType.
     */
    private final PParameter parameter_t = new PParameter("t", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")), PParameterDirection.INOUT);
    
    private final List<PParameter> parameters = Arrays.asList(parameter_t);
    
    private GeneratedPQuery() {
      super(PVisibility.PRIVATE);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.threatTypeParentDisabled";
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
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      Set<PBody> bodies = new LinkedHashSet<>();
      {
        PBody body = new PBody(this);
        PVariable var_t = body.getOrCreateVariableByName("t");
        // parent is not exported, so it is existentially bound: t appears in one match however
        // many of its parents are disabled.
        PVariable var_parent = body.getOrCreateVariableByName("parent");
        new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_t, parameter_t)
        ));
        // 	find ThreatTypeParent(parent, t)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_parent, var_t), ThreatTypeParent.instance().getInternalQueryRepresentation());
        // 	AbstractThreatType.enabled(parent, false)
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // Binds the helper variable .virtual{0} to the constant false; the Equality at the end
        // compares the attribute value with it.
        new ConstantValue(body, var__virtual_0_, false);
        new TypeConstraint(body, Tuples.flatTupleOf(var_parent), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType")));
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // Reads the enabled attribute of parent into .virtual{1}, and the next constraint types
        // that value as an XMLType Boolean.
        new TypeConstraint(body, Tuples.flatTupleOf(var_parent, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType", "enabled")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.eclipse.org/emf/2003/XMLType", "Boolean")));
        // Requires the enabled value to equal false. Example: if ThreatTypeParent yields (C, A)
        // for a ThreatType A whose own enabled is true, and C has enabled false, then A matches
        // through C.
        new Equality(body, var__virtual_1_, var__virtual_0_);
        bodies.add(body);
      }
      return bodies;
    }
  }
}
