/*
 * Builds a list cell in Compose from the code shown. flexibleTextCell turns strings, text styles,
 * line limits and icons into content lambdas, filling in theme defaults for omitted arguments. It
 * then hands those lambdas to flexibleCell, which places leading content, a column with the first
 * and second lines, a box with supporting content and trailing content in one row. Both functions
 * pack every argument into a 3-bit slot of an int mask, using the defaults bits to mark omitted
 * ones. Each one registers a restart lambda that calls the private WithFlags wrappers, and these
 * call the public function again with bit 0 of changed set.
 */
package app.cell

import a1.b_2
import androidx.compose.foundation.layout.y_2
import androidx.compose.ui.d_2
import b2.h0_2
import i0.f2_2
import starry.theme.AppTheme
import starry.theme.ButtonColorDefaults
import o0.f_2
import o0.i2_2
import o0.j_2
import o0.l_2
import o0.u2_2
import o0.z3_2
import w.v_2
import w0.a_2
import z.b0_2
import z.h_2

/**
 * Restart entry for flexibleCell. It ORs bit 0 into changed before passing it through i2_2.a,
 * forwards defaults unchanged and ignores flags.
 */
private fun flexibleCellWithFlags(
	modifier: d_2?, secondLine: ((h_2, l_2, Int) -> Any?)?, supportingContent: ((z.c_2, l_2, Int) -> Any?)?,
	leadingContent: ((b0_2, l_2, Int) -> Any?)?, trailingContent: ((b0_2, l_2, Int) -> Any?)?,
	firstLineText: (h_2, l_2, Int) -> Any?, changed: Int, defaults: Int, composer: l_2, flags: Int) {
	flexibleCell(modifier, secondLine, supportingContent, leadingContent, trailingContent, firstLineText, composer,
		i2_2.a(changed or 0x1), defaults)
}

/**
 * Restart entry for flexibleTextCell. Only changed gets bit 0 ORed in, changed1 goes through
 * i2_2.a as it is, and flags is ignored.
 */
private fun flexibleTextCellWithFlags(
	modifier: d_2?, firstLineText: String, bodyText: String?, supportingText: String?, headerStyle: h0_2?,
	bodyStyle: h0_2?, supportingStyle: h0_2?, headerMaxLines: Int, bodyMaxLines: Int, supportingMaxLines: Int,
	leadingIconDescription: String?, trailingIconDescription: String?, leadingIcon: j1.d_2?, trailingIcon: j1.d_2?,
	changed: Int, changed1: Int, defaults: Int, composer: l_2, flags: Int) {
	flexibleTextCell(modifier, firstLineText, bodyText, supportingText, headerStyle, bodyStyle, supportingStyle,
		headerMaxLines, bodyMaxLines, supportingMaxLines, leadingIconDescription, trailingIconDescription, leadingIcon,
		trailingIcon, composer, i2_2.a(changed or 0x1), i2_2.a(changed1), defaults)
}

/**
 * Text cell built on [flexibleCell]: a first line, an optional second line, optional supporting text at the end
 * and optional leading and trailing icons.
 */
fun flexibleTextCell(
	modifier: d_2?, firstLineText: String, bodyText: String?, supportingText: String?, headerStyle: h0_2?,
	bodyStyle: h0_2?, supportingStyle: h0_2?, headerMaxLines: Int, bodyMaxLines: Int, supportingMaxLines: Int,
	leadingIconDescription: String?, trailingIconDescription: String?, leadingIcon: j1.d_2?, trailingIcon: j1.d_2?,
	composer: l_2, changed: Int, changed1: Int, defaults: Int) {
	// Parameters are copied into vars so that defaulted ones can be replaced further down and the
	// resolved values captured for the restart lambda.
	var modifier: d_2? = modifier
	var bodyText: String? = bodyText
	var supportingText: String? = supportingText
	var headerStyle: h0_2? = headerStyle
	var bodyStyle: h0_2? = bodyStyle
	var supportingStyle: h0_2? = supportingStyle
	var headerMaxLines: Int = headerMaxLines
	var bodyMaxLines: Int = bodyMaxLines
	var supportingMaxLines: Int = supportingMaxLines
	var leadingIconDescription: String? = leadingIconDescription
	var trailingIconDescription: String? = trailingIconDescription
	var leadingIcon: j1.d_2? = leadingIcon
	var trailingIcon: j1.d_2? = trailingIcon
	// dirty gives each of the first ten parameters a 3-bit slot: modifier 0xe, firstLineText 0x70,
	// bodyText 0x380, and so on up to supportingMaxLines at 0x70000000. The remaining four
	// parameters start again from bit 1 in dirty1.
	var dirty: Int = changed
	val startedComposer = composer.t(1478292585)
	// A defaulted modifier makes its slot read 6. Otherwise, if the caller left the slot at 0, it
	// becomes 4 when R(modifier) returns true and 2 when it returns false.
	val modifierDefault: Int = defaults and 0x1
	if (modifierDefault != 0) {
		dirty = changed or 0x6
	} else if (changed and 0xe == 0) {
		dirty = (if (startedComposer.R(modifier)) 4 else 2) or changed
	}
	if (defaults and 0x2 != 0) {
		dirty = dirty or 0x30
	} else if (changed and 0x70 == 0) {
		dirty = dirty or (if (startedComposer.R(firstLineText)) 32 else 16)
	}
	val bodyTextDefault: Int = defaults and 0x4
	if (bodyTextDefault != 0) {
		dirty = dirty or 0x180
	} else if (changed and 0x380 == 0) {
		dirty = dirty or (if (startedComposer.R(bodyText)) 256 else 128)
	}
	val supportingTextDefault: Int = defaults and 0x8
	if (supportingTextDefault != 0) {
		dirty = dirty or 0xc00
	} else if (changed and 0x1c00 == 0) {
		dirty = dirty or (if (startedComposer.R(supportingText)) 2048 else 1024)
	}
	// Style slots are always computed when the caller left them at 0. A defaulted style skips R
	// and counts as 8192, the same value as an unchanged one.
	if (changed and 0xe000 == 0) {
		dirty = dirty or (if (defaults and 0x10 == 0 && startedComposer.R(headerStyle)) 16384 else 8192)
	}
	if (changed and 0x70000 == 0) {
		dirty = dirty or (if (defaults and 0x20 == 0 && startedComposer.R(bodyStyle)) 131072 else 65536)
	}
	if (changed and 0x380000 == 0) {
		dirty = dirty or (if (defaults and 0x40 == 0 && startedComposer.R(supportingStyle)) 1048576 else 524288)
	}
	val headerMaxLinesDefault: Int = defaults and 0x80
	if (headerMaxLinesDefault != 0) {
		dirty = dirty or 0xc00000
	} else if (changed and 0x1c00000 == 0) {
		// Int parameters go through i instead of R, but follow the same 4-or-2 pattern shifted
		// into their slot; for headerMaxLines that is 8388608 or 4194304.
		dirty = dirty or (if (startedComposer.i(headerMaxLines)) 8388608 else 4194304)
	}
	val bodyMaxLinesDefault: Int = defaults and 0x100
	if (bodyMaxLinesDefault != 0) {
		dirty = dirty or 0x6000000
	} else if (changed and 0xe000000 == 0) {
		dirty = dirty or (if (startedComposer.i(bodyMaxLines)) 67108864 else 33554432)
	}
	val supportingMaxLinesDefault: Int = defaults and 0x200
	if (supportingMaxLinesDefault != 0) {
		dirty = dirty or 0x30000000
	} else if (changed and 0x70000000 == 0) {
		dirty = dirty or (if (startedComposer.i(supportingMaxLines)) 536870912 else 268435456)
	}
	val leadingDescriptionDefault: Int = defaults and 0x400
	var dirty1: Int
	if (leadingDescriptionDefault != 0) {
		dirty1 = changed1 or 0x6
	} else if (changed1 and 0xe == 0) {
		dirty1 = changed1 or (if (startedComposer.R(leadingIconDescription)) 4 else 2)
	} else {
		dirty1 = changed1
	}
	val trailingDescriptionDefault: Int = defaults and 0x800
	if (trailingDescriptionDefault != 0) {
		dirty1 = dirty1 or 0x30
	} else if (changed1 and 0x70 == 0) {
		dirty1 = dirty1 or (if (startedComposer.R(trailingIconDescription)) 32 else 16)
	}
	// The leadingIcon slot only gets 0x80 when the icon is defaulted. Otherwise the slot stays as
	// changed1 left it, and no check is made on the icon.
	val leadingIconDefault: Int = defaults and 0x1000
	if (leadingIconDefault != 0) {
		dirty1 = dirty1 or 0x80
	}
	val trailingIconDefault: Int = defaults and 0x2000
	// The whole-body skip needs both icons defaulted (0x3000 == 12288). It also needs each of the
	// ten dirty slots to mask to 2 under 0x5b6db6db: 306783378 is 2+16+128+…+268435456, and a slot
	// of 2 or 6 passes while 4 fails. The same check runs on dirty1 with 1170 = 2+16+128+1024,
	// with 0x400 standing in for the defaulted trailing icon. Bit 0 is inside both masks, so a
	// call with changed bit 0 set can never take this branch.
	if ((defaults and 0x3000) == 12288 && (dirty and 0x5b6db6db) == 306783378
		&& ((if (trailingIconDefault != 0) dirty1 or 0x400 else dirty1) and 0x16db) == 1170 && startedComposer.w()) {
		startedComposer.B()
	} else {
		startedComposer.s()
		// With bit 0 of changed set and H() false, defaults are not reapplied. The incoming
		// values, which on restart are the already resolved ones captured below, are kept, and
		// only the style slots are cleared.
		if (changed and 0x1 != 0 && !startedComposer.H()) {
			startedComposer.B()
			if (defaults and 0x10 != 0) {
				dirty = dirty and 0xe000.inv()
			}
			if (defaults and 0x20 != 0) {
				dirty = dirty and 0x70000.inv()
			}
			dirty = if (defaults and 0x40 != 0) dirty and 0x380000.inv() else dirty
		} else {
			// Default resolution: the modifier becomes d_2.a_5, while texts, icon descriptions and
			// icons become null, so their content lambdas are not built.
			if (modifierDefault != 0) {
				modifier = d_2.a_5
			}
			if (bodyTextDefault != 0) {
				bodyText = null
			}
			if (supportingTextDefault != 0) {
				supportingText = null
			}
			if (defaults and 0x10 != 0) {
				val theme = AppTheme.Companion
				// The default header style is the theme title typography passed through h0_2.c
				// with the primary text color from ButtonColorDefaults. The supporting style below
				// is built the same way from body typography and the secondary text color.
				headerStyle = h0_2.c(theme.typography(startedComposer, 6).title(),
					ButtonColorDefaults.primaryTextColor(theme.colors(startedComposer, 6)), 0L, null, null, null, null,
					null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214,
					null)
				dirty = dirty and 0xe000.inv()
			}
			if (defaults and 0x20 != 0) {
				bodyStyle = AppTheme.Companion.typography(startedComposer, 6).body()
				dirty = dirty and 0x70000.inv()
			}
			if (defaults and 0x40 != 0) {
				val theme = AppTheme.Companion
				supportingStyle = h0_2.c(theme.typography(startedComposer, 6).body(),
					ButtonColorDefaults.secondaryTextColor(theme.colors(startedComposer, 6)), 0L, null, null, null, null,
					null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214,
					null)
				dirty = dirty and 0x380000.inv()
			}
			if (headerMaxLinesDefault != 0) {
				// Default line limits are 1 for the header, 2 for the body and 1 for the
				// supporting text.
				headerMaxLines = 1
			}
			bodyMaxLines = if (bodyMaxLinesDefault != 0) 2 else bodyMaxLines
			supportingMaxLines = if (supportingMaxLinesDefault != 0) 1 else supportingMaxLines
			leadingIconDescription = if (leadingDescriptionDefault != 0) null else leadingIconDescription
			trailingIconDescription = if (trailingDescriptionDefault != 0) null else trailingIconDescription
			if (leadingIconDefault != 0) {
				leadingIcon = null
			}
			if (trailingIconDefault != 0) {
				trailingIcon = null
			}
		}
		startedComposer.Q()
		// Second line below the first one, inside the column
		val bodyContent: a_2? = if (bodyText != null) {
			// The non-null val lets the lambda pass a String to f2_2.b without a further check,
			// and the other two vals fix the limit and the style used.
			val text: String = bodyText
			val maxLines: Int = bodyMaxLines
			val style: h0_2? = bodyStyle
			w0.c_2.b(startedComposer, -610410215, true, { _: h_2, innerComposer: l_2, flags: Int ->
				if (flags and 0x51 == 16 && innerComposer.w()) {
					innerComposer.B()
				} else {
					// The first line, second line and leading icon all put 16 in the third float
					// position here, while the supporting text and trailing icon put it in the
					// first.
					val textModifier = androidx.compose.foundation.layout.t_2.m(d_2.a_5, 0.0f, 0.0f, o2.i_2.t(16), 0.0f,
						11, null)
					f2_2.b(text, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, maxLines, 0, null,
						style, innerComposer, 48, 0, 57340)
				}
			})
		} else {
			null
		}
		// Supporting text at the end of the row
		val supportingContent: a_2? = if (supportingText != null) {
			val text: String = supportingText
			val maxLines: Int = supportingMaxLines
			val style: h0_2? = supportingStyle
			w0.c_2.b(startedComposer, 60205746, true, { _: z.c_2, innerComposer: l_2, flags: Int ->
				if (flags and 0x51 == 16 && innerComposer.w()) {
					innerComposer.B()
				} else {
					val textModifier = androidx.compose.foundation.layout.t_2.m(d_2.a_5, o2.i_2.t(16), 0.0f, 0.0f, 0.0f,
						14, null)
					f2_2.b(text, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, maxLines, 0, null,
						style, innerComposer, 48, 0, 57340)
				}
			})
		} else {
			null
		}
		// A null leadingIcon leaves leadingContent null, so flexibleCell draws nothing before the
		// text column. A null description is passed on to v_2.a as it is.
		val leadingContent: a_2? = if (leadingIcon != null) {
			val icon: j1.d_2 = leadingIcon
			val description: String? = leadingIconDescription
			w0.c_2.b(startedComposer, -684679609, true, { _: b0_2, innerComposer: l_2, flags: Int ->
				if (flags and 0x51 == 16 && innerComposer.w()) {
					innerComposer.B()
				} else {
					val iconModifier = androidx.compose.foundation.layout.t_2.m(d_2.a_5, 0.0f, 0.0f, o2.i_2.t(16), 0.0f,
						11, null)
					v_2.a(icon, description, iconModifier, null, null, 0.0f, null, innerComposer, 392, 120)
				}
			})
		} else {
			null
		}
		// Built like the other optional lambdas, but assigned inside the if. It stays null when
		// trailingIcon is null.
		var trailingContent: a_2? = null
		if (trailingIcon != null) {
			val icon: j1.d_2 = trailingIcon
			val description: String? = trailingIconDescription
			trailingContent = w0.c_2.b(startedComposer, 467418125, true, { _: b0_2, innerComposer: l_2, flags: Int ->
				if (flags and 0x51 == 16 && innerComposer.w()) {
					innerComposer.B()
				} else {
					val iconModifier = androidx.compose.foundation.layout.t_2.m(d_2.a_5, o2.i_2.t(16), 0.0f, 0.0f, 0.0f,
						14, null)
					v_2.a(icon, description, iconModifier, null, null, 0.0f, null, innerComposer, 392, 120)
				}
			})
		}
		// The header limit and style are read once here, after defaults are resolved, so the
		// lambda below uses the resolved values.
		val maxLines: Int = headerMaxLines
		val style: h0_2? = headerStyle
		// 0x30000 fills the firstLineText slot of flexibleCell with 3, which masks to 65536 in its
		// skip test and so counts as unchanged. Only the modifier slot (dirty and 0xe) is passed
		// on, so the other lambdas are checked with l there.
		flexibleCell(modifier, bodyContent, supportingContent, leadingContent, trailingContent,
			w0.c_2.b(startedComposer, 2005683482, true, { _: h_2, innerComposer: l_2, flags: Int ->
				if (flags and 0x51 == 16 && innerComposer.w()) {
					innerComposer.B()
				} else {
					val textModifier = androidx.compose.foundation.layout.t_2.m(d_2.a_5, 0.0f, 0.0f, o2.i_2.t(16), 0.0f,
						11, null)
					f2_2.b(firstLineText, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, maxLines,
						0, null, style, innerComposer, 48, 0, 57340)
				}
			}), startedComposer, 0x30000 or (dirty and 0xe), 0)
	}
	// When z() returns a scope, the resolved arguments are captured for the restart. The original
	// changed, changed1 and defaults are passed with them, so a restart goes through the bit-0
	// path above.
	val endScope = startedComposer.z()
	if (endScope != null) {
		val modifierArg: d_2? = modifier
		val bodyTextArg: String? = bodyText
		val supportingTextArg: String? = supportingText
		val headerStyleArg: h0_2? = headerStyle
		val bodyStyleArg: h0_2? = bodyStyle
		val supportingStyleArg: h0_2? = supportingStyle
		val headerMaxLinesArg: Int = headerMaxLines
		val bodyMaxLinesArg: Int = bodyMaxLines
		val supportingMaxLinesArg: Int = supportingMaxLines
		val leadingDescriptionArg: String? = leadingIconDescription
		val trailingDescriptionArg: String? = trailingIconDescription
		val leadingIconArg: j1.d_2? = leadingIcon
		val trailingIconArg: j1.d_2? = trailingIcon
		endScope.a { innerComposer: l_2, flags: Int ->
			flexibleTextCellWithFlags(modifierArg, firstLineText, bodyTextArg, supportingTextArg, headerStyleArg,
				bodyStyleArg, supportingStyleArg, headerMaxLinesArg, bodyMaxLinesArg, supportingMaxLinesArg,
				leadingDescriptionArg, trailingDescriptionArg, leadingIconArg, trailingIconArg, changed, changed1,
				defaults, innerComposer, flags)
		}
	}
}

/**
 * Row with optional leading content, a weighted column holding the first line and the optional second line,
 * an aligned box with the optional supporting content and optional trailing content.
 */
fun flexibleCell(
	modifier: d_2?, secondLine: ((h_2, l_2, Int) -> Any?)?, supportingContent: ((z.c_2, l_2, Int) -> Any?)?,
	leadingContent: ((b0_2, l_2, Int) -> Any?)?, trailingContent: ((b0_2, l_2, Int) -> Any?)?,
	firstLineText: (h_2, l_2, Int) -> Any?, composer: l_2, changed: Int, defaults: Int) {
	// Copies let defaulted lambdas be set to null below while the restart lambda still sees the
	// final values.
	var modifier: d_2? = modifier
	var secondLine: ((h_2, l_2, Int) -> Any?)? = secondLine
	var supportingContent: ((z.c_2, l_2, Int) -> Any?)? = supportingContent
	var leadingContent: ((b0_2, l_2, Int) -> Any?)? = leadingContent
	var trailingContent: ((b0_2, l_2, Int) -> Any?)? = trailingContent
	// Slots in dirty: modifier 0xe, secondLine 0x70, supportingContent 0x380, leadingContent
	// 0x1c00, trailingContent 0xe000 and firstLineText 0x70000. Lambda slots are filled with l
	// rather than R.
	var dirty: Int = changed
	val startedComposer = composer.t(1444284869)
	val modifierDefault: Int = defaults and 0x1
	if (modifierDefault != 0) {
		dirty = changed or 0x6
	} else if (changed and 0xe == 0) {
		dirty = (if (startedComposer.R(modifier)) 4 else 2) or changed
	}
	val secondLineDefault: Int = defaults and 0x2
	if (secondLineDefault != 0) {
		dirty = dirty or 0x30
	} else if (changed and 0x70 == 0) {
		dirty = dirty or (if (startedComposer.l(secondLine)) 32 else 16)
	}
	val supportingDefault: Int = defaults and 0x4
	if (supportingDefault != 0) {
		dirty = dirty or 0x180
	} else if (changed and 0x380 == 0) {
		dirty = dirty or (if (startedComposer.l(supportingContent)) 256 else 128)
	}
	val leadingDefault: Int = defaults and 0x8
	if (leadingDefault != 0) {
		dirty = dirty or 0xc00
	} else if (changed and 0x1c00 == 0) {
		dirty = dirty or (if (startedComposer.l(leadingContent)) 2048 else 1024)
	}
	val trailingDefault: Int = defaults and 0x10
	if (trailingDefault != 0) {
		dirty = dirty or 0x6000
	} else if (changed and 0xe000 == 0) {
		dirty = dirty or (if (startedComposer.l(trailingContent)) 16384 else 8192)
	}
	// 196608 is 0x30000, the same value flexibleTextCell always passes for firstLineText.
	if (defaults and 0x20 != 0) {
		dirty = dirty or 196608
	} else if (changed and 0x70000 == 0) {
		dirty = dirty or (if (startedComposer.l(firstLineText)) 131072 else 65536)
	}
	// 74898 is 2+16+128+1024+8192+65536, so each of the six slots must mask to 2 under 0x5b6db.
	// Changed bit 0 must also be clear, which the restart wrapper never allows.
	if ((dirty and 0x5b6db) == 74898 && startedComposer.w()) {
		startedComposer.B()
	} else {
		// Defaulted lambdas become null, and every call below is guarded by a null check, so
		// omitted parts simply leave no content.
		if (modifierDefault != 0) {
			modifier = d_2.a_5
		}
		if (secondLineDefault != 0) {
			secondLine = null
		}
		if (supportingDefault != 0) {
			supportingContent = null
		}
		if (leadingDefault != 0) {
			leadingContent = null
		}
		if (trailingDefault != 0) {
			trailingContent = null
		}
		val modifierFlags: Int = dirty and 0xe
		// Row
		startedComposer.e(693286680)
		val arrangement = androidx.compose.foundation.layout.d_2.a
		val horizontalArrangement = arrangement.d()
		val alignment = b_2.a
		val verticalAlignment = alignment.j()
		// modifierFlags is at most 14, so shifting it right by 3 gives 0 or 1, and both masks then
		// give 0. For a modifier slot of 6, y_2.a receives 0.
		val rowFlags: Int = modifierFlags shr 3
		val rowPolicy = y_2.a(horizontalArrangement, verticalAlignment, startedComposer,
			(rowFlags and 0x70) or (rowFlags and 0xe))
		startedComposer.e(-1323940314)
		val rowKeyHash: Int = j_2.a(startedComposer, 0)
		val rowLocals = startedComposer.G()
		val nodeFactory = v1.g_2.u
		val rowFactory = nodeFactory.a()
		val rowMaterializer = t1.w_2.a(modifier)
		val rowMaterializerFlags: Int = ((((modifierFlags shl 3) and 0x70) shl 9) and 0x1c00) or 6
		if (startedComposer.x() !is f_2) {
			j_2.c()
		}
		startedComposer.v()
		if (startedComposer.o()) {
			startedComposer.C(rowFactory)
		} else {
			startedComposer.I()
		}
		val rowUpdater = z3_2.a(startedComposer)
		z3_2.b(rowUpdater, rowPolicy, nodeFactory.c())
		z3_2.b(rowUpdater, rowLocals, nodeFactory.e())
		val rowSetKeyHash = nodeFactory.b()
		// The key hash is written again only when o() is true or the stored g() value differs from
		// rowKeyHash. The column and box blocks repeat this same check.
		if (rowUpdater.o() || rowUpdater.g() != rowKeyHash) {
			rowUpdater.J(rowKeyHash)
			rowUpdater.p(rowKeyHash, rowSetKeyHash)
		}
		rowMaterializer(u2_2.a(u2_2.b(startedComposer)), startedComposer, (rowMaterializerFlags shr 3) and 0x70)
		startedComposer.e(2058660585)
		val rowScope: b0_2 = z.c0_2.a
		// modifierFlags shr 6 is always 0, so rowScopeFlags is 6.
		val rowScopeFlags: Int = ((modifierFlags shr 6) and 0x70) or 6
		startedComposer.e(1229828028)
		if (leadingContent != null) {
			// Shifting dirty right by 6 moves the leadingContent slot from 0x1c00 into 0x70. The
			// lambda then sees its own state in bits 4 to 6, which its 0x51 test reads.
			leadingContent(rowScope, startedComposer, (rowScopeFlags and 0xe) or ((dirty shr 6) and 0x70))
		}
		startedComposer.O()
		val companion = d_2.a_5
		val columnModifier = z.a0_2.a(rowScope, companion, 1.0f, false, 2, null)
		// Column with the first and the second line
		startedComposer.e(-483455358)
		val columnPolicy = androidx.compose.foundation.layout.i_2.a(arrangement.e(), alignment.i(), startedComposer, 0)
		startedComposer.e(-1323940314)
		val columnKeyHash: Int = j_2.a(startedComposer, 0)
		val columnLocals = startedComposer.G()
		val columnFactory = nodeFactory.a()
		val columnMaterializer = t1.w_2.a(columnModifier)
		if (startedComposer.x() !is f_2) {
			j_2.c()
		}
		startedComposer.v()
		if (startedComposer.o()) {
			startedComposer.C(columnFactory)
		} else {
			startedComposer.I()
		}
		val columnUpdater = z3_2.a(startedComposer)
		z3_2.b(columnUpdater, columnPolicy, nodeFactory.c())
		z3_2.b(columnUpdater, columnLocals, nodeFactory.e())
		val columnSetKeyHash = nodeFactory.b()
		if (columnUpdater.o() || columnUpdater.g() != columnKeyHash) {
			columnUpdater.J(columnKeyHash)
			columnUpdater.p(columnKeyHash, columnSetKeyHash)
		}
		columnMaterializer(u2_2.a(u2_2.b(startedComposer)), startedComposer, 0)
		startedComposer.e(2058660585)
		val columnScope = z.i_2.a
		// Shifting right by 12 moves the firstLineText slot from 0x70000 into 0x70. secondLine's
		// slot already sits at 0x70, so it is only masked.
		firstLineText(columnScope, startedComposer, 6 or ((dirty shr 12) and 0x70))
		startedComposer.e(-2056173029)
		if (secondLine != null) {
			secondLine(columnScope, startedComposer, 6 or (dirty and 0x70))
		}
		// These O and P calls close the column's e calls in reverse order, innermost first. Keep
		// this nesting balanced when adding or moving content.
		startedComposer.O()
		startedComposer.O()
		startedComposer.P()
		startedComposer.O()
		startedComposer.O()
		// Box with the supporting content
		val boxModifier = rowScope.b(companion, alignment.g())
		startedComposer.e(733328855)
		val boxPolicy = androidx.compose.foundation.layout.f_2.g(alignment.l(), false, startedComposer, 0)
		startedComposer.e(-1323940314)
		val boxKeyHash: Int = j_2.a(startedComposer, 0)
		val boxLocals = startedComposer.G()
		val boxFactory = nodeFactory.a()
		val boxMaterializer = t1.w_2.a(boxModifier)
		if (startedComposer.x() !is f_2) {
			j_2.c()
		}
		startedComposer.v()
		if (startedComposer.o()) {
			startedComposer.C(boxFactory)
		} else {
			startedComposer.I()
		}
		val boxUpdater = z3_2.a(startedComposer)
		z3_2.b(boxUpdater, boxPolicy, nodeFactory.c())
		z3_2.b(boxUpdater, boxLocals, nodeFactory.e())
		val boxSetKeyHash = nodeFactory.b()
		if (boxUpdater.o() || boxUpdater.g() != boxKeyHash) {
			boxUpdater.J(boxKeyHash)
			boxUpdater.p(boxKeyHash, boxSetKeyHash)
		}
		boxMaterializer(u2_2.a(u2_2.b(startedComposer)), startedComposer, 0)
		startedComposer.e(2058660585)
		val boxScope = androidx.compose.foundation.layout.h_2.a
		startedComposer.e(-2056169381)
		if (supportingContent != null) {
			// Shifting right by 3 moves the supportingContent slot from 0x380 to 0x70.
			supportingContent(boxScope, startedComposer, 6 or ((dirty shr 3) and 0x70))
		}
		startedComposer.O()
		startedComposer.O()
		startedComposer.P()
		startedComposer.O()
		startedComposer.O()
		startedComposer.e(1229837180)
		if (trailingContent != null) {
			// Shifting right by 9 moves the trailingContent slot from 0xe000 to 0x70. The calls
			// after this close the row's e calls opened before the leading content.
			trailingContent(rowScope, startedComposer, (rowScopeFlags and 0xe) or ((dirty shr 9) and 0x70))
		}
		startedComposer.O()
		startedComposer.O()
		startedComposer.P()
		startedComposer.O()
		startedComposer.O()
	}
	val trailingArg: ((b0_2, l_2, Int) -> Any?)? = trailingContent
	val endScope = startedComposer.z()
	if (endScope != null) {
		val modifierArg: d_2? = modifier
		val secondLineArg: ((h_2, l_2, Int) -> Any?)? = secondLine
		val supportingArg: ((z.c_2, l_2, Int) -> Any?)? = supportingContent
		val leadingArg: ((b0_2, l_2, Int) -> Any?)? = leadingContent
		// The restart passes the original changed and defaults along with the lambdas as resolved
		// here. firstLineText is never reassigned, so it is captured directly.
		endScope.a { innerComposer: l_2, flags: Int ->
			flexibleCellWithFlags(modifierArg, secondLineArg, supportingArg, leadingArg, trailingArg, firstLineText,
				changed, defaults, innerComposer, flags)
		}
	}
}
