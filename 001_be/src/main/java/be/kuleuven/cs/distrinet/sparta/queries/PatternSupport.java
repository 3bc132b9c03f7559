/*
 * Collects four query specifications into one pattern group that is shared as a single instance.
 * The constructor registers the singleton of each specification in querySpecifications, and each
 * pair of getters returns either a specification singleton or a matcher for that specification
 * bound to a given engine.
 */
package be.kuleuven.cs.distrinet.sparta.queries;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPatternGroup;

@SuppressWarnings("all")
public final class PatternSupport extends BaseGeneratedPatternGroup {
  /**
   * Stays null until the first call to instance(), which then creates and keeps the group for all
   * later calls.
   */
  private static PatternSupport INSTANCE;
  
  public static PatternSupport instance() {
    if (INSTANCE == null) {
      INSTANCE = new PatternSupport();
    }
    return INSTANCE;
  }
  
  private PatternSupport() {
    // Each instance() call builds its specification on first use, so an initialization failure in
    // any specification surfaces here while the group is being constructed.
    querySpecifications.add(IsThreatTypeCatalog.instance());
    querySpecifications.add(ThreatTypeCatalogThreatTypes.instance());
    querySpecifications.add(ThreatTypeContains.instance());
    querySpecifications.add(ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.instance());
  }
  
  public IsThreatTypeCatalog getIsThreatTypeCatalog() {
    return IsThreatTypeCatalog.instance();
  }
  
  /**
   * Matcher.on first asks the engine for a matcher it already holds, and only otherwise has the
   * engine create one.
   */
  public IsThreatTypeCatalog.Matcher getIsThreatTypeCatalog(final ViatraQueryEngine engine) {
    return IsThreatTypeCatalog.Matcher.on(engine);
  }
  
  public ThreatTypeCatalogThreatTypes getThreatTypeCatalogThreatTypes() {
    return ThreatTypeCatalogThreatTypes.instance();
  }
  
  public ThreatTypeCatalogThreatTypes.Matcher getThreatTypeCatalogThreatTypes(final ViatraQueryEngine engine) {
    return ThreatTypeCatalogThreatTypes.Matcher.on(engine);
  }
  
  public ThreatTypeContains getThreatTypeContains() {
    return ThreatTypeContains.instance();
  }
  
  public ThreatTypeContains.Matcher getThreatTypeContains(final ViatraQueryEngine engine) {
    return ThreatTypeContains.Matcher.on(engine);
  }
  
  public ThreatTypeCatalogThreatTypesWithNonEmptyPatterns getThreatTypeCatalogThreatTypesWithNonEmptyPatterns() {
    return ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.instance();
  }
  
  public ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Matcher getThreatTypeCatalogThreatTypesWithNonEmptyPatterns(final ViatraQueryEngine engine) {
    return ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Matcher.on(engine);
  }
}
