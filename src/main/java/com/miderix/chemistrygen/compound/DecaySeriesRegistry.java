/*
 * Builds the four natural radioactive decay series as graphs of DecayChain nodes and derives flat
 * lists of alpha and beta-minus decays from them. Each node holds a Nuclide, its alpha daughter in
 * the first slot and its beta-minus daughter in the second, so a fork such as bismuth 212 fills
 * both. Each chain is assembled bottom-up from its stable end, because a node's daughters must
 * already exist when it is constructed. getInstance creates the registry on first use, and both
 * list methods walk each stored root down to the node with no daughters.
 */
package com.miderix.chemistrygen.compound;

import com.miderix.chemistrygen.decay.AlphaDecay;
import com.miderix.chemistrygen.decay.BetaMinusDecay;
import com.miderix.chemistrygen.decay.DecayChain;
import com.miderix.chemistrygen.decay.Nuclide;
import java.util.ArrayList;
import java.util.List;

public class DecaySeriesRegistry {
  /**
   * Created by getInstance on its first call and reused after that.
   */
  private static DecaySeriesRegistry instance;
  /**
   * Root node thorium 232; the next three fields hold the roots neptunium 237, uranium 238 and
   * uranium 235.
   */
  private final DecayChain thoriumSeries;
  private final DecayChain neptuniumSeries;
  private final DecayChain uraniumSeries;
  private final DecayChain actiniumSeries;

  /**
   * Private, so instances come only from getInstance; all four chains are built here, before any
   * list method can run.
   */
  private DecaySeriesRegistry() {
    thoriumSeries = buildThoriumSeries();
    neptuniumSeries = buildNeptuniumSeries();
    uraniumSeries = buildUraniumSeries();
    actiniumSeries = buildActiniumSeries();
  }

  /**
   * An alpha step lowers the mass by 4 and a beta step keeps it, so every mass here is a multiple
   * of 4, from 232 down to 208.
   */
  private DecayChain buildThoriumSeries() {
    // Goes up steps of 4 from lead 208
    DecayChain lead_208 = new DecayChain(new Nuclide(Element.LEAD, 208), null, null);
    DecayChain thallium_208 = new DecayChain(new Nuclide(Element.THALLIUM, 208), null, lead_208);
    DecayChain polonium_212 = new DecayChain(new Nuclide(Element.POLONIUM, 212), lead_208, null);
    // Fork: alpha leads to thallium 208 and beta to polonium 212, and both reach the same lead 208
    // node, so the structure shares nodes rather than being a tree.
    DecayChain bismuth_212 =
        new DecayChain(new Nuclide(Element.BISMUTH, 212), thallium_208, polonium_212);
    DecayChain lead_212 = new DecayChain(new Nuclide(Element.LEAD, 212), null, bismuth_212);
    DecayChain polonium_216 = new DecayChain(new Nuclide(Element.POLONIUM, 216), lead_212, null);
    DecayChain radon_220 = new DecayChain(new Nuclide(Element.RADON, 220), polonium_216, null);
    DecayChain radium_224 = new DecayChain(new Nuclide(Element.RADIUM, 224), radon_220, null);
    DecayChain thorium_228 = new DecayChain(new Nuclide(Element.THORIUM, 228), radium_224, null);
    DecayChain actinium_228 =
        new DecayChain(new Nuclide(Element.ACTINIUM, 228), null, thorium_228);
    DecayChain radium_228 = new DecayChain(new Nuclide(Element.RADIUM, 228), null, actinium_228);
    // Alpha decay of thorium 232 (element 90) gives radium 228 (element 88), which is why
    // radium_228 sits in the first slot.
    return new DecayChain(new Nuclide(Element.THORIUM, 232), radium_228, null);
  }

  private DecayChain buildNeptuniumSeries() {
    // Goes up steps of 4 from bismuth 209
    DecayChain bismuth_209 = new DecayChain(new Nuclide(Element.BISMUTH, 209), null, null);
    DecayChain lead_209 = new DecayChain(new Nuclide(Element.LEAD, 209), null, bismuth_209);
    DecayChain thallium_209 = new DecayChain(new Nuclide(Element.THALLIUM, 209), null, lead_209);
    DecayChain polonium_213 = new DecayChain(new Nuclide(Element.POLONIUM, 213), lead_209, null);
    DecayChain bismuth_213 =
        new DecayChain(new Nuclide(Element.BISMUTH, 213), thallium_209, polonium_213);
    DecayChain astatine_217 = new DecayChain(new Nuclide(Element.ASTATINE, 217), bismuth_213, null);
    DecayChain francium_221 = new DecayChain(new Nuclide(Element.FRANCIUM, 221), astatine_217,
        null);
    DecayChain actinium_225 = new DecayChain(new Nuclide(Element.ACTINIUM, 225), francium_221,
        null);
    DecayChain radium_225 = new DecayChain(new Nuclide(Element.RADIUM, 225), null, actinium_225);
    DecayChain thorium_229 = new DecayChain(new Nuclide(Element.THORIUM, 229), radium_225, null);
    DecayChain uranium_233 = new DecayChain(new Nuclide(Element.URANIUM, 233), thorium_229, null);
    DecayChain protacinium_233 =
        new DecayChain(new Nuclide(Element.PROTACTINIUM, 233), null, uranium_233);
    return new DecayChain(new Nuclide(Element.NEPTUNIUM, 237), protacinium_233, null);
  }

  /**
   * Ends at lead 206; the fork at bismuth 214 goes to thallium 210 by alpha and polonium 214 by
   * beta, and both rejoin at lead 210.
   */
  private DecayChain buildUraniumSeries() {
    // Goes up steps of 4 from lead 206
    DecayChain lead_206 = new DecayChain(new Nuclide(Element.LEAD, 206), null, null);
    DecayChain polonium_210 = new DecayChain(new Nuclide(Element.POLONIUM, 210), lead_206, null);
    DecayChain bismuth_210 = new DecayChain(new Nuclide(Element.BISMUTH, 210), null, polonium_210);
    DecayChain lead_210 = new DecayChain(new Nuclide(Element.LEAD, 210), null, bismuth_210);
    DecayChain thallium_210 = new DecayChain(new Nuclide(Element.THALLIUM, 210), null, lead_210);
    DecayChain polonium_214 = new DecayChain(new Nuclide(Element.POLONIUM, 214), lead_210, null);
    DecayChain bismuth_214 =
        new DecayChain(new Nuclide(Element.BISMUTH, 214), thallium_210, polonium_214);
    DecayChain lead_214 = new DecayChain(new Nuclide(Element.LEAD, 214), null, bismuth_214);
    DecayChain polonium_218 = new DecayChain(new Nuclide(Element.POLONIUM, 218), lead_214, null);
    DecayChain radon_222 = new DecayChain(new Nuclide(Element.RADON, 222), polonium_218, null);
    DecayChain radium_226 = new DecayChain(new Nuclide(Element.RADIUM, 226), radon_222, null);
    DecayChain thorium_230 = new DecayChain(new Nuclide(Element.THORIUM, 230), radium_226, null);
    DecayChain uranium_234 = new DecayChain(new Nuclide(Element.URANIUM, 234), thorium_230, null);
    DecayChain protacinium_234 =
        new DecayChain(new Nuclide(Element.PROTACTINIUM, 234), null, uranium_234);
    DecayChain thorium_234 =
        new DecayChain(new Nuclide(Element.THORIUM, 234), null, protacinium_234);
    return new DecayChain(new Nuclide(Element.URANIUM, 238), thorium_234, null);
  }

  /**
   * Ends at lead 207 and forks twice, at actinium 227 and at bismuth 211.
   */
  private DecayChain buildActiniumSeries() {
    // Goes up steps of 4 from lead 207
    DecayChain lead_207 = new DecayChain(new Nuclide(Element.LEAD, 207), null, null);
    DecayChain thallium_207 = new DecayChain(new Nuclide(Element.THALLIUM, 207), null, lead_207);
    DecayChain polonium_211 = new DecayChain(new Nuclide(Element.POLONIUM, 211), lead_207, null);
    DecayChain bismuth_211 =
        new DecayChain(new Nuclide(Element.BISMUTH, 211), thallium_207, polonium_211);
    DecayChain lead_211 = new DecayChain(new Nuclide(Element.LEAD, 211), null, bismuth_211);
    DecayChain polonium_215 = new DecayChain(new Nuclide(Element.POLONIUM, 215), lead_211, null);
    DecayChain radon_219 = new DecayChain(new Nuclide(Element.RADON, 219), polonium_215, null);
    DecayChain radium_223 = new DecayChain(new Nuclide(Element.RADIUM, 223), radon_219, null);
    DecayChain franium_223 = new DecayChain(new Nuclide(Element.FRANCIUM, 223), null, radium_223);
    DecayChain thorium_227 = new DecayChain(new Nuclide(Element.THORIUM, 227), radium_223, null);
    // Francium 223 by alpha and thorium 227 by beta both lead to radium 223.
    DecayChain actinium_227 =
        new DecayChain(new Nuclide(Element.ACTINIUM, 227), franium_223, thorium_227);
    DecayChain protactinium_231 =
        new DecayChain(new Nuclide(Element.PROTACTINIUM, 231), actinium_227, null);
    DecayChain thorium_231 =
        new DecayChain(new Nuclide(Element.THORIUM, 231), null, protactinium_231);
    return new DecayChain(new Nuclide(Element.URANIUM, 235), thorium_231, null);
  }

  /**
   * Walks the series in the order thorium, neptunium, uranium, actinium and returns one AlphaDecay
   * per visited node that has an alpha daughter. At a fork the walk takes the beta branch, so the
   * node on the alpha branch is not visited; in every fork built above that node emits only beta.
   * For thorium the result is thorium 232, thorium 228, radium 224, radon 220, polonium 216,
   * bismuth 212 and polonium 212, seven entries.
   */
  public List<AlphaDecay> getAlphaDecays() {
    DecayChain[] seriesList =
        new DecayChain[]{thoriumSeries, neptuniumSeries, uraniumSeries, actiniumSeries};
    List<AlphaDecay> output = new ArrayList<AlphaDecay>();
    // Collect every nuclide that has an alpha-decay daughter
    for (DecayChain series : seriesList) {
      DecayChain currentNode = series;
      // The loop exits only at a node with neither daughter, which each chain above has at its
      // stable end.
      do {
        if (currentNode.getFirst() != null) {
          output.add(new AlphaDecay(currentNode.getNuclide()));
        }
        // Beta is checked before alpha so that at a fork the walk moves to the beta daughter.
        if (currentNode.getSecond() != null) {
          currentNode = currentNode.getSecond();
          continue;
        }
        // Reached only when there is no beta daughter, so a pure alpha emitter steps to its alpha
        // daughter.
        if (currentNode.getFirst() != null) {
          currentNode = currentNode.getFirst();
          continue;
        } else {
          break;
        }
      } while (true);
    }

    return output;
  }

  /**
   * Mirror of getAlphaDecays: it takes the alpha branch at each fork and adds each node with a
   * beta-minus daughter. So a skipped beta branch must hold no further beta emitter before it
   * rejoins.
   */
  public List<BetaMinusDecay> getBetaMinusDecays() {
    DecayChain[] seriesList =
        new DecayChain[]{thoriumSeries, neptuniumSeries, uraniumSeries, actiniumSeries};
    List<BetaMinusDecay> output = new ArrayList<BetaMinusDecay>();
    // Collect every nuclide that has a beta-minus daughter
    for (DecayChain series : seriesList) {
      DecayChain currentNode = series;
      do {
        // For the thorium series this adds radium 228, actinium 228, lead 212, bismuth 212 and
        // thallium 208, five entries.
        if (currentNode.getSecond() != null) {
          output.add(new BetaMinusDecay(currentNode.getNuclide()));
        }
        // Alpha is tried first here, the reverse of getAlphaDecays, so a fork is left through its
        // alpha daughter.
        if (currentNode.getFirst() != null) {
          currentNode = currentNode.getFirst();
          continue;
        }
        if (currentNode.getSecond() != null) {
          currentNode = currentNode.getSecond();
          continue;
        } else {
          break;
        }
      } while (true);
    }
    return output;
  }

  /**
   * Creates the registry, and so all four chains, on the first call only; later calls return the
   * same object.
   */
  public static DecaySeriesRegistry getInstance() {
    if (instance == null) {
      instance = new DecaySeriesRegistry();
    }
    return instance;
  }

  /**
   * Returns the stored root itself, the same node graph the decay lists are walked from.
   */
  public DecayChain getThoriumSeries() {
    return thoriumSeries;
  }

  public DecayChain getNeptuniumSeries() {
    return neptuniumSeries;
  }

  public DecayChain getUraniumSeries() {
    return uraniumSeries;
  }

  public DecayChain getActiniumSeries() {
    return actiniumSeries;
  }
}
