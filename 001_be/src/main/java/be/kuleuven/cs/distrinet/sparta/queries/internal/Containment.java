/*
 * Defines a pattern query over the spartamodel DFD metamodel that relates pairs of DFDContainer
 * objects, outer and inner. Its matches are the union of two bodies: in one, inner is a target of
 * outer's containedElements feature and is also a DFDElement; in the other, outer and inner are
 * the same object and that object is a DFDElement. The public singleton from instance() wraps a
 * private GeneratedPQuery, whose doGetContainedBodies builds the constraint bodies the query
 * engine evaluates. Contains uses this relation as the step of its transitive closure.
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
public final class Containment extends BaseGeneratedEMFQuerySpecificationWithGenericMatcher {
  /**
   * Containment pairs a container with each element directly listed in its containedElements, and with itself.
   * @see be.kuleuven.cs.distrinet.sparta.queries.containment
   */
  private Containment() {
    // Every Containment shares the single GeneratedPQuery instance, so parameters and bodies are
    // defined once per class load.
    super( GeneratedPQuery.INSTANCE);
  }

  public static Containment instance() {
    try{
      // Reading LazyHolder.INSTANCE runs the holder's static initialization on first use; if that
      // throws, the JVM wraps the failure in ExceptionInInitializerError, which is passed through
      // processInitializerError and rethrown.
      return LazyHolder.INSTANCE;} catch (ExceptionInInitializerError err) {
      throw processInitializerError(err);
    }
  }

  private static class LazyHolder {
    private static final Containment INSTANCE = new Containment();
    private static final Object STATIC_INITIALIZER;

    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }

    static {
      // Static initializers run in textual order, so INSTANCE is already assigned here, and
      // instance() can only return a query whose internal initialization has run.
      STATIC_INITIALIZER = ensureInitialized();
    }
  }

  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final Containment.GeneratedPQuery INSTANCE = new GeneratedPQuery();

    /**
     * Private constructor to hide the generated one.
     */
    private GeneratedPQuery() {
      // PRIVATE visibility marks this pattern as a helper for other patterns rather than one meant
      // to be matched directly.
      super(PVisibility.PRIVATE);
    }

    /**
     * The transitive-instances key admits DFDContainer and all its subtypes; INOUT lets a caller
     * either bind the value or have it enumerated.
     */
    private final PParameter parameter_outer = new PParameter("outer", "be.kuleuven.cs.distrinet.sparta.spartamodel.DFDContainer", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DFDContainer")), PParameterDirection.INOUT);

    private final PParameter parameter_inner = new PParameter("inner", "be.kuleuven.cs.distrinet.sparta.spartamodel.DFDContainer", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DFDContainer")), PParameterDirection.INOUT);

    private final List<PParameter> parameters = Arrays.asList(parameter_outer,parameter_inner);

    @Override
    public String getFullyQualifiedName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.containment";
    }

    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("outer","inner");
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
      // LinkedHashSet keeps the bodies in the order they are added.
      Set<PBody> bodies = new LinkedHashSet<>();
      {
        PBody body = new PBody(this);
        PVariable var_outer = body.getOrCreateVariableByName("outer");
        PVariable var_inner = body.getOrCreateVariableByName("inner");
        // Both exported parameters are type-checked in each body, so every body alone guarantees
        // the declared DFDContainer types.
        new TypeConstraint(body, Tuples.flatTupleOf(var_outer), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DFDContainer")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_inner), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DFDContainer")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_outer, parameter_outer),
           new ExportedParameter(body, var_inner, parameter_inner)
        ));
        // 	TypeConstraint(DFDContainer.outer)
        new TypeConstraint(body, Tuples.flatTupleOf(var_outer), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DFDContainer")));
        // The virtual variable stands for one target of outer.containedElements; each element of
        // that multi-valued feature gives a separate (outer, virtual) tuple.
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_outer, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DFDContainer", "containedElements")));
        // 	TypeConstraint(DFDElement(.virtual{0}))
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DFDElement")));
        // 	Equality(.virtual{0}, inner)
        new Equality(body, var__virtual_0_, var_inner);
        // Worked case: container A whose containedElements holds B, where B is both a DFDContainer
        // and a DFDElement, yields the match (A, B); a contained element that is not a
        // DFDContainer fails the inner type check and yields nothing.
        bodies.add(body);
      }
      {
        // The second body adds reflexive pairs: outer must equal inner and must also be a
        // DFDElement, so a container that is not a DFDElement never matches itself.
        PBody body = new PBody(this);
        PVariable var_outer = body.getOrCreateVariableByName("outer");
        PVariable var_inner = body.getOrCreateVariableByName("inner");
        new TypeConstraint(body, Tuples.flatTupleOf(var_outer), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DFDContainer")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_inner), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DFDContainer")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_outer, parameter_outer),
           new ExportedParameter(body, var_inner, parameter_inner)
        ));
        // 	TypeConstraint(DFDElement(inner))
        new TypeConstraint(body, Tuples.flatTupleOf(var_inner), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DFDElement")));
        // 	Equality(outer, inner)
        new Equality(body, var_outer, var_inner);
        // With both bodies, a DFDElement container B inside A gives (A, B) and (B, B), plus (A, A)
        // when A is itself a DFDElement.
        bodies.add(body);
      }
      // Callers see matches from either body, since the bodies act as alternatives.
      return bodies;
    }
  }
}
