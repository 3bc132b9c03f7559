/*
 * Defines a private query that yields triples (threatened, t, pattrn): t is a ThreatType whose
 * enabled attribute is true, ThreatPattern relates t to the string pattrn, and none of five other
 * patterns disables t, its pattern, or t for threatened. Its one body composes those patterns by
 * calling their instance() and taking their internal query representation, so building the body
 * initializes each of them. Apart from its type, threatened is constrained only by
 * ThreatSpecTypeDisable. So for a fitting t and pattrn, every DFDElement that pattern does not
 * exclude is a match.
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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.NegativePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;

/**
 * Query specification for the threatApplicable pattern: the threat type t is enabled, has the
 * pattern pattrn, and is not disabled by its parent, its pattern or any threat specification
 * for the threatened element.
 */
@SuppressWarnings("all")
public final class ThreatApplicable extends BaseGeneratedEMFQuerySpecificationWithGenericMatcher {
  /**
   * Only the holder constructs this, sharing the single GeneratedPQuery.
   */
  private ThreatApplicable() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static ThreatApplicable instance()  {
      // LazyHolder is initialized once, on first access, so every caller gets the same built
      // instance.
      try{
          return LazyHolder.INSTANCE;
      } catch (ExceptionInInitializerError err) {
          // Any failure during class initialization is converted by processInitializerError and
          // thrown.
          throw processInitializerError(err);
      }
  }
  
  private static class LazyHolder {
      /**
       * Declared before STATIC_INITIALIZER so that ensureInitialized finds it set, since static
       * initializers run in textual order.
       */
      private final static ThreatApplicable INSTANCE = new ThreatApplicable();
      
      /**
       * Statically force the instantiation of the singleton instance when query specification class is initialized
       * by the classloader.
       */
      private final static Object STATIC_INITIALIZER = ensureInitialized();
      public static Object ensureInitialized() {
      	INSTANCE.ensureInitializedInternal();
      	return null;
      }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private final static ThreatApplicable.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    @Override
    public String getFullyQualifiedName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.threatApplicable";
    }
    
    @Override
    public List<String> getParameterNames() {
      // Order is threatened, t, pattrn and must agree with the parameters list, because matches
      // are positional.
      return Arrays.asList("threatened","t","pattrn");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    private final PParameter parameter_threatened = new PParameter("threatened", "be.kuleuven.cs.distrinet.sparta.spartamodel.DFDElement", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DFDElement")), PParameterDirection.INOUT);
    
    private final PParameter parameter_t = new PParameter("t", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")), PParameterDirection.INOUT);
    
    /**
     * pattrn is a plain string, typed by the Ecore EString data type rather than by a model class.
     */
    private final PParameter parameter_pattrn = new PParameter("pattrn", "java.lang.String", new EDataTypeInSlotsKey((EDataType)getClassifierLiteralSafe("http://www.eclipse.org/emf/2002/Ecore", "EString")), PParameterDirection.INOUT);
    
    /**
     * Built after the three parameter fields exist, since instance initializers run top to bottom.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_threatened,parameter_t,parameter_pattrn);
    
    private GeneratedPQuery() {
      super(PVisibility.PRIVATE);
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // Leaves the backend choice to the engine default: no backend is given and no requirement is
      // set.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      Set<PBody> bodies = new LinkedHashSet<>();
      {
        // The single body; the pattern matches only what this body accepts.
        PBody body = new PBody(this);
        PVariable var_threatened = body.getOrCreateVariableByName("threatened");
        PVariable var_t = body.getOrCreateVariableByName("t");
        PVariable var_pattrn = body.getOrCreateVariableByName("pattrn");
        new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DFDElement")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
        // Each exported variable gets its parameter type; for pattrn that is membership in the
        // EString data type.
        new TypeConstraint(body, Tuples.flatTupleOf(var_pattrn), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.eclipse.org/emf/2002/Ecore", "EString")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_threatened, parameter_threatened),
           new ExportedParameter(body, var_t, parameter_t),
           new ExportedParameter(body, var_pattrn, parameter_pattrn)
        ));
        // 	ThreatType(t)
        new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
        // 	true
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // Binds the helper variable to the constant true, used for the enabled comparison below.
        new ConstantValue(body, var__virtual_0_, true);
        // 	AbstractThreatType.enabled(t, virtual1), virtual1 == true
        new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // Reads enabled, a feature declared on AbstractThreatType, for t into a second helper
        // variable.
        new TypeConstraint(body, Tuples.flatTupleOf(var_t, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType", "enabled")));
        // The read value must be a Boolean of the XMLType data type.
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.eclipse.org/emf/2003/XMLType", "Boolean")));
        // Requiring the value to equal true keeps only enabled threat types; a t whose enabled is
        // false fails here.
        new Equality(body, var__virtual_1_, var__virtual_0_);
        // 	find ThreatPattern(t, pattrn)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_t, var_pattrn), ThreatPattern.instance().getInternalQueryRepresentation());
        // 	neg find ThreatTypeParentDisabled(t)
        new NegativePatternCall(body, Tuples.flatTupleOf(var_t), ThreatTypeParentDisabled.instance().getInternalQueryRepresentation());
        // 	neg find ThreatPatternDisabled(t, pattrn)
        new NegativePatternCall(body, Tuples.flatTupleOf(var_t, var_pattrn), ThreatPatternDisabled.instance().getInternalQueryRepresentation());
        // 	neg find ThreatSpecDisable(t)
        new NegativePatternCall(body, Tuples.flatTupleOf(var_t), ThreatSpecDisable.instance().getInternalQueryRepresentation());
        // 	neg find ThreatSpecPatternDisable(t, pattrn)
        new NegativePatternCall(body, Tuples.flatTupleOf(var_t, var_pattrn), ThreatSpecPatternDisable.instance().getInternalQueryRepresentation());
        // 	neg find ThreatSpecTypeDisable(t, threatened)
        new NegativePatternCall(body, Tuples.flatTupleOf(var_t, var_threatened), ThreatSpecTypeDisable.instance().getInternalQueryRepresentation());
        // Before this add, the body also requires ThreatPattern(t, pattrn) and rejects the triple
        // if any of ThreatTypeParentDisabled(t), ThreatPatternDisabled(t, pattrn),
        // ThreatSpecDisable(t), ThreatSpecPatternDisable(t, pattrn) or ThreatSpecTypeDisable(t,
        // threatened) matches. For example, if t has patterns P1 and P2 and only
        // ThreatPatternDisabled(t, P2) holds, the triples with P1 survive and those with P2 are
        // removed.
        bodies.add(body);
      }
      return bodies;
    }
  }
  
  /**
   * Returns the literal true, the same value the body binds through ConstantValue for the enabled
   * check.
   */
  private static boolean evaluateExpression_1_1() {
    return true;
  }
}
