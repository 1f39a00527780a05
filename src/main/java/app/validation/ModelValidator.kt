/*
 * isValid checks the name first and the days only after that, so a nameless rule fails however its
 * days are set.
 */
package app.validation

import app.model3.RestrictionModel

/**
 * Checks a screen-time rule before it can be saved: it needs a name, and a time window on at least
 * one day unless it blocks always.
 */
class ModelValidator {
    /**
     * A null model gives a null name, which counts as blank, so a null model is never label-valid.
     */
    fun isLabelValid(model: RestrictionModel?): Boolean = !model?.name.isNullOrBlank()

    fun isValid(model: RestrictionModel?): Boolean {
        if (model == null || !isLabelValid(model)) return false
        return model.alwaysBlock || model.monday || model.tuesday || model.wednesday ||
            model.thursday || model.friday || model.saturday || model.sunday
    }
}
