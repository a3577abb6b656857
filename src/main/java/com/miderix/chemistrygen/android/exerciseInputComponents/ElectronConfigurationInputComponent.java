package com.miderix.chemistrygen.android.exerciseInputComponents;

import android.content.Context;
import android.text.InputType;

import com.miderix.chemistrygen.electron.ConfigStringParser;
import com.miderix.chemistrygen.electron.ElectronConfig;
import com.miderix.exercisegen.android.exerciseInputComponents.TextInputComponent;

/**
 * Input component for electron configurations.
 */
public class ElectronConfigurationInputComponent extends TextInputComponent<ElectronConfig> {
	// region Constructor

	/**
	 * Create new ElectronConfigurationinputComponent
	 * @param context Application context.
	 */
	public ElectronConfigurationInputComponent(Context context) {
		super(context);
	}

	// endregion

	// region Private Methods

	/**
	 * Format electron configuration as a String.
	 * @param configuration Electron configuration to format.
	 * @return Formatted electron configuration.
	 */
	private String formatConfiguration(ElectronConfig configuration) {
		// The subshell index picks its letter from this array, so getSubshellCount must never
		// exceed four; a fifth subshell (index 4) would throw ArrayIndexOutOfBoundsException.
		char[] subshellLetters = {'s', 'p', 'd', 'f'};
		StringBuilder sb = new StringBuilder();

		// Shells are zero-based here, so shell index n is printed as shell number n+1.
		for (int n = 0; n < configuration.getShellCount(); n++) {
			for (int subshell = 0; subshell < configuration.getSubshellCount(n); subshell++) {
				int occupancy = configuration.getOccupancy(n, subshell);

				// Empty subshells are skipped, so a configuration with no electrons formats to an
				// empty string.
				if (occupancy != 0) {
					sb.append(n+1).append(subshellLetters[subshell]);
					// The occupancy is wrapped in HTML superscript tags. For example, shell index
					// 1, subshell 1 and occupancy 6 give "2p<sup><small>6</small></sup>".
					sb.append("<sup><small>").append(occupancy).append("</small></sup>");
				}
			}
		}

		return sb.toString();
	}

	// endregion

	// region Data Access Methods

	/**
	 * Initializes the view.
	 * @param context Application context.
	 */
	@Override
	protected void initView(Context context) {
		super.initView(context);

		// Change the input type
		editText.setInputType(InputType.TYPE_CLASS_TEXT);
	}

	/**
	 * Format the current value of the attached ExerciseInputElement as a String.
	 * @param electronConfig Element value to format as a String.
	 * @return Electron configuration formatted as a String.
	 */
	@Override
	protected String formatValue(ElectronConfig electronConfig) {
		return formatConfiguration(electronConfig);
	}

	/**
	 * Parse the String value from the TextInput and convert it to an ElectronConfig object.
	 * @param value String value of the text input.
	 * @return ElectronConfig object from the user's input.
	 */
	@Override
	protected ElectronConfig parseValue(String value) {
		ConfigStringParser parser = new ConfigStringParser();
		return parser.parse(value);
	}

	// endregion
}
