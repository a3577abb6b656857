/*
 * Holds one process-wide choice of NotationSymbols in a lazily created singleton that maps locale
 * keys to notations and keeps the current one. setLocale picks the entry for language_country,
 * else the entry for the language alone, else DefaultNotation. getNotation returns that pick until
 * the next setLocale call.
 */
package com.miderix.exercisegen.notation;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LocaleManager {
  private static LocaleManager instance;
  /**
   * Starts as DefaultNotation, so getNotation gives usable symbols before any setLocale call.
   */
  private NotationSymbols current;
  private Map<String, NotationSymbols> notations;

  private LocaleManager() {
    notations = new HashMap<>();
    notations.put("de", new GermanNotation());
    notations.put("en_AU", new AustralianNotation());
    notations.put("en_US", new AmericanNotation());
    notations.put("en_UK", new BritishNotation());
    notations.put("es", new SpanishNotation());
    notations.put("es_MX", new SpanishAmericasNotation());
    notations.put("es_GT", new SpanishAmericasNotation());
    notations.put("es_HN", new SpanishAmericasNotation());
    notations.put("es_NI", new SpanishAmericasNotation());
    notations.put("es_CR", new CostaRicanNotation());
    notations.put("es_PA", new SpanishAmericasNotation());
    notations.put("es_US", new SpanishAmericasNotation());
    notations.put("fr", new FrenchNotation());
    notations.put("it", new ItalianNotation());
    notations.put("pl", new PolishNotation());
    notations.put("pt", new PortugueseNotation());
    notations.put("ru", new RussianNotation());
    current = new DefaultNotation();
  }

  public static LocaleManager getInstance() {
    if (instance == null) {
      instance = new LocaleManager();
    }
    return instance;
  }

  public NotationSymbols getNotation() {
    return current;
  }

  public void setLocale(Locale loc) {
    if (loc == null) {
      current = new DefaultNotation();
    } else {
      String lang = loc.getLanguage();
      String country = loc.getCountry();
      // Locale fr_CA builds key fr_CA, which is absent, so the fr entry is taken; a locale with no
      // country builds fr_ and falls back the same way.
      current = notations.get(lang + "_" + country);
      if (current == null) {
        current = notations.get(lang);
        if (current == null) {
          current = new DefaultNotation();
        }
      }
    }
  }
}
