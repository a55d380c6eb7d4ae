package passwordscreen

import app.validation.PasswordValidator

/**
 * Maps each typed password to the rule snapshot of the view model's validator.
 */
class IdvSessionRepositoryHolder(
    private val viewModel: PasswordViewModel
) : (String) -> PasswordValidator.Snapshot {
    override fun invoke(password: String): PasswordValidator.Snapshot = viewModel.validator.validate(password)
}
