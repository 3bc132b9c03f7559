/*
 * Defines a pattern query relating a DFDContainer outer to a DFDContainer inner whenever inner is
 * reachable from outer through one or more steps of the Containment relation. Its single body
 * applies a binary transitive closure over Containment's internal query representation, obtained
 * through Containment.instance() while the body is built. Because Containment already pairs each
 * DFDElement container with itself, such containers also match themselves here. As with the
 * sibling query classes, instance() returns a lazily initialized singleton wrapping a private
 * GeneratedPQuery.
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

@SuppressWarnings("all")
public final class Contains extends BaseGeneratedEMFQuerySpecificationWithGenericMatcher {
  /**
   * Contains considers "is at least indirectly contained in" as is defined by the transitive closure of containment.
   * @see be.kuleuven.cs.distrinet.sparta.queries.contains
   */
  private Contains() {
    super( GeneratedPQuery.INSTANCE);
  }

  public static Contains instance() {
    try{
      // Holder idiom: the first read of LazyHolder.INSTANCE triggers its static initialization; a
      // failure there arrives as ExceptionInInitializerError and is converted through
      // processInitializerError.
      return LazyHolder.INSTANCE;} catch (ExceptionInInitializerError err) {
      throw processInitializerError(err);
    }
  }

  private static class LazyHolder {
    private static final Contains INSTANCE = new Contains();
    private static final Object STATIC_INITIALIZER;

    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }

    static {
      // Forces internal initialization as part of loading the holder, before INSTANCE can reach
      // any caller.
      STATIC_INITIALIZER = ensureInitialized();
    }
  }

  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final Contains.GeneratedPQuery INSTANCE = new GeneratedPQuery();

    /**
     * Private constructor to hide the generated one.
     */
    private GeneratedPQuery() {
      super(PVisibility.PRIVATE);
    }

    /**
     * DFDContainer type, subtypes included; INOUT lets each parameter be bound or left open at
     * match time.
     */
    private final PParameter parameter_outer = new PParameter("outer", "be.kuleuven.cs.distrinet.sparta.spartamodel.DFDContainer", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DFDContainer")), PParameterDirection.INOUT);

    private final PParameter parameter_inner = new PParameter("inner", "be.kuleuven.cs.distrinet.sparta.spartamodel.DFDContainer", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DFDContainer")), PParameterDirection.INOUT);

    private final List<PParameter> parameters = Arrays.asList(parameter_outer,parameter_inner);

    @Override
    public String getFullyQualifiedName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.contains";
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
      // No backend factory is forced, leaving the backend choice to the engine's defaults.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      Set<PBody> bodies = new LinkedHashSet<>();
      {
        PBody body = new PBody(this);
        PVariable var_outer = body.getOrCreateVariableByName("outer");
        PVariable var_inner = body.getOrCreateVariableByName("inner");
        // The exported parameters are constrained to DFDContainer here as well as by the closure,
        // which only relates values Containment already types as DFDContainer.
        new TypeConstraint(body, Tuples.flatTupleOf(var_outer), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DFDContainer")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_inner), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DFDContainer")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_outer, parameter_outer),
           new ExportedParameter(body, var_inner, parameter_inner)
        ));
        // 	TypeConstraint(DFDContainer.outer)
        new TypeConstraint(body, Tuples.flatTupleOf(var_outer), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DFDContainer")));
        // 	BinaryTransitiveClosure over containment
        new BinaryTransitiveClosure(body, Tuples.flatTupleOf(var_outer, var_inner), Containment.instance().getInternalQueryRepresentation()
        );
        // Worked case: if Containment holds (A, B) and (B, C), the closure yields (A, B), (B, C)
        // and (A, C).
        bodies.add(body);
      }
      // One body only, so every match comes from the closure.
      return bodies;
    }
  }
}
