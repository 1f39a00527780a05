/*
 * Provides three reusable composable lambdas that draw localized text: a padded title and two
 * labels for RowScope slots such as button content. Each public property returns its private
 * backing lambda, so every read yields the same function instance. The text comes from
 * Strings.current, and colors and styles come from AppTheme, all read when the lambda is composed
 * rather than when the object is created.
 */
package app.signin

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.strings.Strings
import app.theme.AppTheme
import app.theme.titleColor
import app.theme.titleStyle

object ComposableSingletons {
	private var titleLambda: @Composable () -> Unit =
		@Composable {
			Text(
				Strings.current.title,
				modifier = Modifier
					.padding(horizontal = 16.dp)
					.padding(top = 24.dp)
					.padding(bottom = 8.dp),
				color = AppTheme.colors.titleColor,
				style = AppTheme.typography.titleStyle,
			)
		}

	/**
	 * 标题文字，左右各有 16dp、上方 24dp、下方 8dp 的内边距。
	 */
	val title: @Composable () -> Unit
		get() = titleLambda

	/**
	 * The RowScope receiver lets this lambda be passed directly as the content of Row-based
	 * components.
	 */
	private var buttonLabelLambda: @Composable RowScope.() -> Unit =
		@Composable {
			Text(
				Strings.current.buttonLabel,
				color = AppTheme.colors.contentColor,
				style = AppTheme.typography.label,
			)
		}

	/**
	 * TextButton 中显示的文字。
	 */
	val buttonLabel: @Composable RowScope.() -> Unit
		get() = buttonLabelLambda

	private var secondaryLabelLambda: @Composable RowScope.() -> Unit =
		@Composable {
			// Copies the shared label style and changes only its font size, so all other
			// attributes stay the same as the primary label.
			Text(
				Strings.current.secondaryLabel,
				color = AppTheme.colors.contentColor,
				style = AppTheme.typography.label.copy(fontSize = 12.sp),
			)
		}

	/**
	 * TextButton 中显示的 12sp 小号文字。
	 */
	val secondaryLabel: @Composable RowScope.() -> Unit
		get() = secondaryLabelLambda
}
