/*
 * Builds one shared catalog of ions and compounds. Some lists are parsed from fixed formula
 * strings, while hydroxides, acids and salts are derived from the built-in ion arrays by charge
 * arithmetic. The private constructor fills every field in a set order, because the derived lists
 * read the ion arrays through their getters and need them assigned first. getInstance creates the
 * catalog on its first call and returns that same object afterwards. Getters hand out the stored
 * lists and arrays themselves, getAllCompounds joins most categories into a new list, and
 * makeSalt, hydrogenAcidOf, hydroxideOf and elementalFormOf also accept ions a caller supplies.
 */
package com.miderix.chemistrygen.compound;

import com.google.common.base.Preconditions;
import app.util.IntMath;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.chemistrygen.formula.FormulaTerm;
import java.util.ArrayList;
import java.util.List;

/**
 * A catalog of common compounds
 */
public class CompoundCatalog {
    /**
     * Stays null until the first getInstance call, then holds the one catalog for all later calls.
     */
    private static CompoundCatalog instance;

    /**
     * The three ion arrays are the inputs for the generated hydroxides, acids and salts, and their
     * element order fixes the order of those lists.
     */
    private final Ion[] monoatomicAnions;
    private final Ion[] polyatomicAnions;
    private final Ion[] monoatomicCations;
    private final List<Compound> hydroxides;
    private final List<Compound> hydrogenAcids;
    private final List<Compound> polyatomicAcids;
    private final List<Compound> monoatomicSalts;
    private final List<Compound> polyatomicSalts;
    private final List<Compound> oxides;
    private final List<Compound> variableValenceOxides;
    private final List<Compound> fluorides;
    private final List<Compound> chlorides;
    private final List<Compound> bromides;
    private final List<Compound> iodides;
    private final List<Compound> alkanes;
    private final List<Compound> alkenes;
    private final List<Compound> alkynes;
    private final List<Compound> alcohols;
    private final List<Compound> carboxylicAcids;
    /**
     * Gases and hydrates are reachable only through their own getters, because getAllCompounds
     * does not add them.
     */
    private final List<Compound> gases;
    private final List<Compound> miscellaneousOxides;
    private final List<Hydrate> hydrates;

//***************************************************************************************************

    private CompoundCatalog() {
        // The ion arrays must be assigned before the lines that follow. The hydroxide, acid and
        // salt builders read them through getters, so if they ran earlier those getters would
        // return null and their for-each loops would throw NullPointerException.
        this.monoatomicAnions = createMonoatomicAnions();
        this.polyatomicAnions = createPolyatomicAnions();
        this.monoatomicCations = createMonoatomicCations();
        this.hydroxides = createHydroxides();
        this.hydrogenAcids = createHydrogenAcids();
        this.polyatomicAcids = createPolyatomicAcids();
        this.monoatomicSalts = createMonoatomicSalts();
        this.polyatomicSalts = createPolyatomicSalts();
        this.oxides = createOxides();
        this.variableValenceOxides = createVariableValenceOxides();
        this.fluorides = createFluorides();
        this.chlorides = createChlorides();
        this.bromides = createBromides();
        this.iodides = createIodides();
        this.alkanes = createAlkanes();
        this.alkenes = createAlkenes();
        this.alkynes = createAlkynes();
        this.alcohols = createAlcohols();
        this.carboxylicAcids = createCarboxylicAcids();
        this.gases = createGases();
        this.miscellaneousOxides = createMiscellaneousOxides();
        this.hydrates = createHydrates();
    }

//***************************************************************************************************

    /**
     * Create the alkanes, from methane to nonane
     * @return non-null list of 9 compounds
     */
    private List<Compound> createAlkanes() {
        // Each entry is CnH(2n+2) for n from 1 to 9, so n = 4 gives C4H10.
        return createCompounds("CH4", "C2H6", "C3H8", "C4H10", "C5H12",
            "C6H14", "C7H16", "C8H18", "C9H20");
    }

//***************************************************************************************************

    /**
     * Create the alkenes, from ethene to nonene
     * @return non-null list of 8 compounds
     */
    private List<Compound> createAlkenes() {
        // Each entry is CnH2n for n from 2 to 9, with no n = 1 entry.
        return createCompounds("C2H4", "C3H6", "C4H8", "C5H10",
            "C6H12", "C7H14", "C8H16", "C9H18");
    }

//***************************************************************************************************

    /**
     * Create the alkynes, from ethyne to octyne
     * @return non-null
     */
    private List<Compound> createAlkynes() {
        // Each entry is CnH(2n-2) for n from 2 to 8, giving 7 compounds.
        return createCompounds("C2H2", "C3H4", "C4H6",
            "C5H8", "C6H10", "C7H12", "C8H14");
    }

//***************************************************************************************************

    /**
     * Generate the hydroxides for each cation
     */
    private List<Compound> createHydroxides() {
        // Builds one hydroxide per monoatomic cation in cation order, giving 7 entries that start
        // with potassium.
        List<Compound> hydroxides = new ArrayList<Compound>();
        for (Ion ion : getMonoatomicCations())
            hydroxides.add(hydroxideOf(ion));
        return hydroxides;
    }

//***************************************************************************************************

    /** Monoatomic anions (halogens and sulphides) */
    private Ion[] createMonoatomicAnions() {
        // The halogens carry -1 and sulfur carries -2. This order fixes the order of the hydrogen
        // acids and the monoatomic salts built from the array.
        Ion[] anions = new Ion[] {
            new Ion(Element.BROMINE, -1),
            new Ion(Element.CHLORINE, -1),
            new Ion(Element.FLUORINE, -1),
            new Ion(Element.SULFUR, -2)
        };
        return anions;
    }

//***************************************************************************************************

    /**
     * Return the hydrogen acids
     */
    private List<Compound> createHydrogenAcids() {
        List<Compound> hydrogenAcids = new ArrayList<Compound>();
        for (Ion ion : getMonoatomicAnions()) {
            // Each anion gives H repeated by the size of its charge, followed by the anion.
            // Chlorine -1 gives one H and one Cl, and sulfur -2 gives two H and one S, for 4 acids
            // in all.
            hydrogenAcids.add(hydrogenAcidOf(ion));
        }
        return hydrogenAcids;
    }

//***************************************************************************************************

    /**
     * Return the monatomic salts
     */
    private List<Compound> createMonoatomicSalts() {
        List<Compound> monoatomicSalts = new ArrayList<Compound>();
        // The loop is cation-major: all 4 anions for potassium, then all 4 for sodium, and so on,
        // for 7 x 4 = 28 salts.
        for (Ion cation : getMonoatomicCations())
            for (Ion anion : getMonoatomicAnions()) {
                monoatomicSalts.add(makeSalt(cation, anion));
            }
        return monoatomicSalts;

    }

//***************************************************************************************************

    /**
     * Bromides
     */
    private List<Compound> createBromides() {
        // The halide lists are fixed strings parsed in the order written and do not depend on the
        // ion arrays or on charges.
        return createCompounds(
            "LiBr", "BeBr2", "BBr3", "NaBr", "MgBr2", "SiBr4", "PBr3", "KBr", "CaBr2",
            "ScBr3", "TiBr4", "CrBr3", "MnBr2", "FeBr3", "CoBr2", "NiBr2", "CuBr2", "ZnBr2",
            "AsBr3", "RbBr", "SrBr2", "YBr3", "ZrBr4", "NbBr5", "RhBr3", "PdBr2", "CdBr2",
            "SbBr3", "CsBr", "PtBr4", "AuBr3", "HgBr2");
    }

//***************************************************************************************************

    /**
     * Carboxylic acids
     */
    private List<Compound> createCarboxylicAcids() {
        return createCompounds(
            "HCOOH", "CH3COOH", "C2H5COOH", "C3H7COOH", "C5H11COOH");
    }

//***************************************************************************************************

    /**
     * Chlorides
     */
    private List<Compound> createChlorides() {
        return createCompounds(
            "LiCl", "BeCl2", "BCl3", "NaCl", "MgCl2", "AlCl3", "SiCl4", "PCl3", "KCl", "CaCl2",
            "ScCl3", "TiCl4", "CrCl3", "MnCl2", "FeCl3", "CoCl2", "NiCl2", "CuCl2", "AsCl3",
            "RbCl", "SrCl2", "YCl3", "ZrCl4", "NbCl5", "MoCl5", "RhCl3", "PdCl2", "SbCl3", "CsCl",
            "PtCl2", "PtCl4", "AuCl3", "HgCl2", "PbCl2");
    }

//***************************************************************************************************

    /**
     * Fluorides
     */
    private List<Compound> createFluorides() {
        return createCompounds(
            "LiF", "BF3", "NaF", "SiF4", "PF3", "SF6", "KF", "CaF2", "ScF3", "TiF4", "VF5",
            "CrF3", "CrF5", "CrF6", "MnF2","MnF3", "FeF3", "CuF2", "AsF3", "AsF5", "RbF", "YF3",
            "ZrF4", "NbF5", "MoF6", "TcF6", "TcF7", "RuF6", "RhF3", "RhF6", "AgF2", "CdF2",
            "SbF3", "CsF", "HgF2", "PbF2");
    }

//***************************************************************************************************

    /**
     * List of common hydrates
     */
    private List<Hydrate> createHydrates() {
        // Each entry pairs a salt with its count of water units. The same salt can appear with
        // several multipliers, such as CuSO4 with 5 and with 3, and the list keeps the order of
        // these calls. Each entry parses its formula separately.
        List<Hydrate> hydrates = new ArrayList<Hydrate>();
        hydrates.add(new Hydrate(Compound.fromFormula("CuSO4"), 5));
        hydrates.add(new Hydrate(Compound.fromFormula("CuSO4"), 3));
        hydrates.add(new Hydrate(Compound.fromFormula("Na2SO4"), 10));
        hydrates.add(new Hydrate(Compound.fromFormula("Na2CO3"), 10));
        hydrates.add(new Hydrate(Compound.fromFormula("Na2B4O7"), 10));
        hydrates.add(new Hydrate(Compound.fromFormula("MgSO4"), 7));
        hydrates.add(new Hydrate(Compound.fromFormula("BeSO4"), 4));
        hydrates.add(new Hydrate(Compound.fromFormula("Be(NO3)2"), 4));
        hydrates.add(new Hydrate(Compound.fromFormula("CoCl2"), 6));
        hydrates.add(new Hydrate(Compound.fromFormula("Na2CO3"), 1));
        hydrates.add(new Hydrate(Compound.fromFormula("Na2CO3"), 7));
        hydrates.add(new Hydrate(Compound.fromFormula("CaSO4"), 2));
        hydrates.add(new Hydrate(Compound.fromFormula("MnSO4"), 1));
        hydrates.add(new Hydrate(Compound.fromFormula("Ni(NO3)2"), 4));
        hydrates.add(new Hydrate(Compound.fromFormula("CuCl2"), 5));
        hydrates.add(new Hydrate(Compound.fromFormula("CaCl2"), 6));
        hydrates.add(new Hydrate(Compound.fromFormula("Fe(NO3)3"), 9));
        hydrates.add(new Hydrate(Compound.fromFormula("Al2(SO4)3"), 18));
        hydrates.add(new Hydrate(Compound.fromFormula("MgSO4"), 1));
        hydrates.add(new Hydrate(Compound.fromFormula("MgSO4"), 7));
        hydrates.add(new Hydrate(Compound.fromFormula("FeSO4"), 7));
        hydrates.add(new Hydrate(Compound.fromFormula("Al2(SO4)3"), 17));
        return hydrates;
    }

//***************************************************************************************************

    /** Iodides */
    private List<Compound> createIodides() {
        return createCompounds(
            "LiI", "NaI", "SiI4", "PI3", "KI", "CaI2", "ScI3", "TiI4", "CrI3", "MnI2", "FeI2",
            "CoI2", "NiI2", "ZnI2", "AsI3", "RbI", "SrI2", "YI3", "ZrI4", "NbI5", "CdI2",
            "SbI3", "CsI", "PtI4", "AuI", "HgI2");
    }

//***************************************************************************************************

    /** Monoatomic cations */
    private Ion[] createMonoatomicCations() {
        // Charges run +1, +2 and +3. The hydroxides and both salt lists follow this order, and
        // each charge sets how many OH groups or anion units the cation's formulas get.
        Ion[] cations = new Ion[] {
            new Ion(Element.POTASSIUM, 1),
            new Ion(Element.SODIUM, 1),
            new Ion(Element.CALCIUM, 2),
            new Ion(Element.COPPER, 2),
            new Ion(Element.MAGNESIUM, 2),
            new Ion(Element.ALUMINIUM, 3),
            new Ion(Element.IRON, 3)
        };
        return cations;
    }

//***************************************************************************************************

    /**
     * Alcohols
     */
    private List<Compound> createAlcohols() {
        return createCompounds(
            "CH3OH", "C2H5OH", "C3H7OH", "C4H9OH", "C5H11OH");
    }

//***************************************************************************************************

    /**
     * Miscellaneous oxides
     */
    private List<Compound> createMiscellaneousOxides() {
        return createCompounds(
            "H2O", "Fe3O4");
    }

//***************************************************************************************************

    /**
     * Oxides of variable valence
     */
    private List<Compound> createVariableValenceOxides() {
        return createCompounds(
            "CuO", "FeO", "Mn2O7", "NO", "N2O", "N2O3", "N2O5", "P2O3", "P2O5", "PbO2", "SO3");
    }

//***************************************************************************************************

    /**
     * Miscellaneous other oxides
     */
    private List<Compound> createOxides() {
        // The common oxides and the variable-valence oxides are separate lists, and
        // getAllCompounds adds the common oxides first.
        return createCompounds(
            "Li2O", "BeO", "B2O3", "CO", "CO2", "Na2O", "MgO", "Al2O3", "SiO2",
            "SO2", "K2O", "CaO", "TiO2", "V2O5", "Fe2O3", "CoO",
            "NiO", "Cu2O", "ZnO", "GeO2", "SeO2", "SrO", "Y2O3", "ZrO2",
            "MoO3", "Tc2O7", "RuO2", "Rh2O3", "PdO", "CdO", "SnO2", "Sb2O3",
            "TeO2", "BaO", "La2O3", "HfO2", "WO3", "Re2O7", "OsO4", "IrO2",
            "HgO", "Tl2O", "PbO", "Bi2O3", "PoO2", "Nd2O3");
    }

//***************************************************************************************************

    /** Polyatomic anions */
    private Ion[] createPolyatomicAnions() {
        // These ions wrap a parsed Compound rather than an Element, so acids and salts built from
        // them carry a group term: SO4 with charge -2 becomes two H and one SO4.
        Ion[] anions = {
            new Ion(Compound.fromFormula("SO3"), -2),
            new Ion(Compound.fromFormula("SO4"), -2),
            new Ion(Compound.fromFormula("NO2"), -1),
            new Ion(Compound.fromFormula("NO3"), -1),
            new Ion(Compound.fromFormula("ClO"), -1),
            new Ion(Compound.fromFormula("ClO2"), -1),
            new Ion(Compound.fromFormula("ClO3"), -1),
            new Ion(Compound.fromFormula("ClO4"), -1),
            new Ion(Compound.fromFormula("CO3"), -2),
            new Ion(Compound.fromFormula("PO4"), -3)
        };
        return anions;
    }

//***************************************************************************************************

    /**
     * Generate the hydrogen acids for each polyatomic anion
     */
    private List<Compound> createPolyatomicAcids() {
        // Builds one acid per polyatomic anion in anion order, 10 in all; PO4 with charge -3 gives
        // three H and one PO4.
        List<Compound> polyatomicAcids = new ArrayList<Compound>();
        for (Ion ion : getPolyatomicAnions()) {
            polyatomicAcids.add(hydrogenAcidOf(ion));
        }
        return polyatomicAcids;
    }

//***************************************************************************************************

    /**
     * Return the polyatomic salts
     */
    private List<Compound> createPolyatomicSalts() {
        List<Compound> polyatomicSalts = new ArrayList<Compound>();
        // The loop is cation-major like the monoatomic salts, giving 7 x 10 = 70 salts. Aluminium
        // +3 with SO4 -2 gives 2 Al and 3 SO4.
        for (Ion cation : getMonoatomicCations())
            for (Ion anion : getPolyatomicAnions()) {
                polyatomicSalts.add(makeSalt(cation, anion));
            }
        return polyatomicSalts;

    }

//***************************************************************************************************

    /**
     * Gases
     */
    private List<Compound> createGases() {
        // Some formulas here, such as CH4, CO and NO, also appear in other lists, but gases are
        // kept out of getAllCompounds.
        return createCompounds(
            "He", "Ne", "Ar", "Kr", "Xe", "Rn", "H2", "N2", "O2", "F2", "Cl2", "HF", "HCl", "HBr",
            "HI", "H2S", "NH3", "PH3", "CH4", "C2H6", "C2H4", "C2H2", "C3H8", "C4H10", "CO",
            "CO2", "NO", "N2O", "NO2", "SO2", "F2O", "CF4", "NF3", "SiH4", "N2F2", "PF3", "ClF",
            "BF3", "B2H6", "NOF3", "SiF4", "PF5", "AsH3", "F2O2", "SnH4", "FNO3", "H2Se", "CH3Cl",
            "Cl2O");
    }

//***************************************************************************************************

    /**
     * Create compounds from the specified formulas
     * @param formulas non-null formulas
     */
    private List<Compound> createCompounds(String... formulas) {
        // Parses each formula in argument order into a new list. Repeated formulas are kept, and
        // an empty argument list gives an empty list.
        List<Compound> compounds = new ArrayList<Compound>();
        for (String formula : formulas) {
            compounds.add(Compound.fromFormula(formula));
        }
        return compounds;
    }

//***************************************************************************************************

    /**
     * Return the singleton instance
     * @return non-null
     */
    public static CompoundCatalog getInstance() {
        // The first call builds the whole catalog, parsing every formula and generating all
        // derived lists, and later calls return that same object.
        if (instance == null)
            instance = new CompoundCatalog();
        return instance;
    }

//***************************************************************************************************

    /**
     * Return the polyatomic salts
     * @return non-null list of compounds
     */
    public List<Compound> getPolyatomicSalts() {
        // Returns the catalog's own list, not a copy, so changes made through it are seen by every
        // later caller; the other list getters behave the same way.
        return polyatomicSalts;
    }

//***************************************************************************************************

    /**
     * Return all the gases
     * @return non-null list of compounds
     */
    public List<Compound> getGases() {
        return gases;
    }

//***************************************************************************************************

    /**
     * Return the salt containing the specified ions
     * @param cation positive ion
     * @param anion negative ion
     */
    public Compound makeSalt(Ion cation, Ion anion) {
        // Guava's Preconditions throw NullPointerException for a null ion. They throw
        // IllegalArgumentException when the cation's charge is not positive or the anion's charge
        // is not negative.
        Preconditions.checkNotNull(cation);
        Preconditions.checkArgument(cation.getCharge() > 0);
        Preconditions.checkNotNull(anion);
        Preconditions.checkArgument(anion.getCharge() < 0);

        List<FormulaTerm> terms = new ArrayList<FormulaTerm>();
        // greatest common divisor of the two charges
        int gcd = IntMath.gcd(cation.getCharge(), Math.abs(anion.getCharge()));
        // Each ion's count is the other ion's charge size divided by the gcd, which makes the
        // total charge zero with the smallest counts. Al +3 with SO4 -2 has gcd 1 and gives 2 Al
        // and 3 SO4; Ca +2 with S -2 has gcd 2 and gives 1 and 1.
        terms.add(new FormulaTerm(cation.getElement(),  Math.abs(anion.getCharge()) / gcd));
        terms.add(new FormulaTerm(anion.getElement(), cation.getCharge() / gcd));
        return new Compound(terms).flatten();
    }

//***************************************************************************************************

    /**
     * Return the hydrogen acid formed by the specified anion
     * @param anion non-null anion
     */
    public Compound hydrogenAcidOf(Ion anion) {
        // A null anion throws NullPointerException and a positive charge throws
        // IllegalArgumentException, so cations are rejected here.
        Preconditions.checkNotNull(anion);
        Preconditions.checkArgument(anion.getCharge() < 0);
        List<FormulaTerm> terms = new ArrayList<FormulaTerm>();
        // The hydrogen count is the size of the charge and the anion appears once, so NO3 -1 gives
        // one H and one NO3, and PO4 -3 gives three H and one PO4.
        terms.add(new FormulaTerm(Element.HYDROGEN, Math.abs(anion.getCharge())));
        terms.add(new FormulaTerm(anion.getElement(), 1));
        return new Compound(terms).flatten();
    }

//***************************************************************************************************

    /**
     * Return the alkanes list
     * @return non-null list of compounds
     */
    public List<Compound> getAlkanes() {
        return alkanes;
    }

//***************************************************************************************************

    /**
     * Return the alkenes list
     * @return non-null list of compounds
     */
    public List<Compound> getAlkenes() {
        return alkenes;
    }

//***************************************************************************************************

    /**
     * Return the alkynes list
     * @return non-null list of compounds
     */
    public List<Compound> getAlkynes() {
        return alkynes;
    }

//***************************************************************************************************

    /**
     * Return all the compounds in this catalog
     * @return non-null list of compounds
     */
    public List<Compound> getAllCompounds() {
        // Builds a fresh list on every call, so callers may change it without touching the
        // catalog. Categories are appended in the fixed order below, and gases and hydrates are
        // left out. Nothing is deduplicated, so a formula present in two categories is added once
        // per category.
        List<Compound> allCompounds = new ArrayList<Compound>();

        allCompounds.addAll(getOxides());
        allCompounds.addAll(getVariableValenceOxides());
        allCompounds.addAll(getFluorides());
        allCompounds.addAll(getChlorides());
        allCompounds.addAll(getBromides());
        allCompounds.addAll(getIodides());
        allCompounds.addAll(getHydroxides());
        allCompounds.addAll(getHydrogenAcids());
        allCompounds.addAll(getPolyatomicAcids());
        allCompounds.addAll(getMonoatomicSalts());
        allCompounds.addAll(getPolyatomicSalts());
        allCompounds.addAll(getAlkanes());
        allCompounds.addAll(getAlkenes());
        allCompounds.addAll(getAlkynes());
        allCompounds.addAll(getAlcohols());
        allCompounds.addAll(getCarboxylicAcids());
        allCompounds.addAll(getMiscellaneousOxides());

        return allCompounds;

    }

//***************************************************************************************************

    /**
     * Return the hydroxide of the specified ion
     * @param cation non-null cation
     */
    public Compound hydroxideOf(Ion cation) {
        // A null cation throws NullPointerException and a charge that is not positive throws
        // IllegalArgumentException.
        Preconditions.checkNotNull(cation);
        Preconditions.checkArgument(cation.getCharge() > 0);
        List<FormulaTerm> terms = new ArrayList<FormulaTerm>();
        // The cation appears once and the OH group is repeated charge times: iron +3 gives Fe with
        // three OH, and potassium +1 gives K with one OH.
        terms.add(new FormulaTerm(cation.getElement(), 1));
        terms.add(new FormulaTerm(Compound.fromFormula("OH"), cation.getCharge()));
        return new Compound(terms).flatten();
    }

//***************************************************************************************************

    /**
     * Return the hydroxides
     */
    public List<Compound> getHydroxides() {
        return hydroxides;
    }

//***************************************************************************************************

    /**
     * Return the monatomic anions
     */
    public Ion[] getMonoatomicAnions() {
        // Returns the stored array itself, so writing into it changes the ions the catalog holds.
        // The derived lists were built in the constructor and do not follow such changes.
        return monoatomicAnions;
    }

//***************************************************************************************************

    /**
     * Return the hydrogen acids
     */
    public List<Compound> getHydrogenAcids() {
        return hydrogenAcids;
    }

//***************************************************************************************************

    /**
     * Return the monatomic salts
     */
    public List<Compound> getMonoatomicSalts() {
        return monoatomicSalts;
    }

//***************************************************************************************************

    /**
     * Return the bromides
     */
    public List<Compound> getBromides() {
        return bromides;
    }

//***************************************************************************************************

    /**
     * Return the carboxylic acids
     */
    public List<Compound> getCarboxylicAcids() {
        return carboxylicAcids;
    }

//***************************************************************************************************

    /**
     * Return the chlorides
     */
    public List<Compound> getChlorides() {
        return chlorides;
    }

//***************************************************************************************************

    /**
     * Return the fluorides
     */
    public List<Compound> getFluorides() {
        return fluorides;
    }

//***************************************************************************************************

    /**
     * Return the iodides
     */
    public List<Compound> getIodides() {
        return iodides;
    }

//***************************************************************************************************

    /**
     * Return the elemental form of the specified elemental anion
     * @param elementalAnion non-null ion of an elemental substance
     */
    public Compound elementalFormOf(Ion elementalAnion) {
        // Compares against freshly built ions with Ion.equals, so any ion with the same substance
        // and charge matches, not only the catalog's own instances.
        Preconditions.checkNotNull(elementalAnion);
        String formula = null;

        // Bromine and chlorine map to two-atom formulas, and sulfur maps to a single S.
        if (elementalAnion.equals(new Ion(Element.BROMINE, -1)))
            formula = "Br2";
        else if (elementalAnion.equals(new Ion(Element.CHLORINE, -1)))
            formula = "Cl2";
        else if  (elementalAnion.equals(new Ion(Element.SULFUR, -2)))
            formula = "S";

        // Every other ion, fluorine -1 from the anion list included, leaves formula null and
        // returns null, so callers must check the result.
        if (formula == null)
            return null;
        return Compound.fromFormula(formula);
    }

//***************************************************************************************************

    /**
     * Return the hydrates
     */
    public List<Hydrate> getHydrates() {
        return hydrates;
    }

//***************************************************************************************************

    /**
     * Return the monatomic cations
     */
    public Ion[] getMonoatomicCations() {
        return monoatomicCations;
    }

//***************************************************************************************************

    /**
     * Return the alcohols
     */
    public List<Compound> getAlcohols() {
        return alcohols;
    }

//***************************************************************************************************

    /**
     * Return the miscellaneous oxides
     */
    public List<Compound> getMiscellaneousOxides() {
        return miscellaneousOxides;
    }

//***************************************************************************************************

    /**
     * Return the oxides of variable valence
     */
    public List<Compound> getVariableValenceOxides() {
        return variableValenceOxides;
    }

//***************************************************************************************************

    /**
     * Return the common oxides
     */
    public List<Compound> getOxides() {
        return oxides;
    }

//***************************************************************************************************

    /**
     * Return the polyatomic anions
     */
    public Ion[] getPolyatomicAnions() {
        return polyatomicAnions;
    }

//***************************************************************************************************

    /**
     * Return the polyatomic acids
     */
    public List<Compound> getPolyatomicAcids() {
        return polyatomicAcids;
    }

//***************************************************************************************************
}
