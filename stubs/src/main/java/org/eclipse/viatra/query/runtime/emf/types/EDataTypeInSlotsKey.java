package org.eclipse.viatra.query.runtime.emf.types;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.viatra.query.runtime.matchers.context.IInputKey;

/**
 * Stand-in for the model-query runtime's EDataTypeInSlotsKey: the values of an EDataType that
 * stand in attribute slots of the model (unary).
 */
public final class EDataTypeInSlotsKey implements IInputKey {
    private final EDataType dataType;

    public EDataTypeInSlotsKey(EDataType dataType) {
        this.dataType = dataType;
    }

    public EDataType getEmfKey() {
        return dataType;
    }

    @Override
    public String toString() {
        return "EDataType " + (dataType == null ? null : dataType.getName());
    }
}
