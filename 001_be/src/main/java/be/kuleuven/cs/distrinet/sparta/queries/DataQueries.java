/*
 * Groups five VIATRA query specifications into a lazily created singleton pattern group, in the
 * same way as the DFD query group: the private constructor registers each one through its static
 * instance(), and every query has a specification accessor plus an engine-bound Matcher accessor.
 */
package be.kuleuven.cs.distrinet.sparta.queries;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPatternGroup;

public final class DataQueries extends BaseGeneratedPatternGroup {
  private static DataQueries INSTANCE;

  public static DataQueries instance() {
    if (INSTANCE == null) {
      INSTANCE = new DataQueries();
    }
    return INSTANCE;
  }

  /**
   * Obtaining DataSubjects runs its lazy holder, which loads the pattern definition; a load
   * failure is rethrown from instance() and aborts building this group.
   */
  private DataQueries() {
    querySpecifications.add(DataSubjects.instance());
    querySpecifications.add(DataTypes.instance());
    querySpecifications.add(PersonalDataTypes.instance());
    querySpecifications.add(DataTypeAssignments.instance());
    querySpecifications.add(DfdElement.instance());
  }

  public DataSubjects getDataSubjects() {
    return DataSubjects.instance();
  }

  /**
   * Matcher.on reuses a matcher that already exists on the engine and creates one only if none
   * exists.
   */
  public DataSubjects.Matcher getDataSubjects(final ViatraQueryEngine engine) {
    return DataSubjects.Matcher.on(engine);
  }

  public DataTypes getDataTypes() {
    return DataTypes.instance();
  }

  public DataTypes.Matcher getDataTypes(final ViatraQueryEngine engine) {
    return DataTypes.Matcher.on(engine);
  }

  public PersonalDataTypes getPersonalDataTypes() {
    return PersonalDataTypes.instance();
  }

  public PersonalDataTypes.Matcher getPersonalDataTypes(final ViatraQueryEngine engine) {
    return PersonalDataTypes.Matcher.on(engine);
  }

  public DataTypeAssignments getDataTypeAssignments() {
    return DataTypeAssignments.instance();
  }

  public DataTypeAssignments.Matcher getDataTypeAssignments(final ViatraQueryEngine engine) {
    return DataTypeAssignments.Matcher.on(engine);
  }

  public DfdElement getDfdElement() {
    return DfdElement.instance();
  }

  public DfdElement.Matcher getDfdElement(final ViatraQueryEngine engine) {
    return DfdElement.Matcher.on(engine);
  }
}
