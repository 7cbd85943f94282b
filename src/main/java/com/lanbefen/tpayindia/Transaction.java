/*
 * Holds string values named valueA to valueU, each with a plain getter and setter and no
 * validation or conversion. What a slot means is decided by the code that fills it and reads it.
 */
package com.lanbefen.tpayindia;

public class Transaction {

	/**
	 * Every field starts as the empty string, so a getter returns "" rather than null until a
	 * setter runs.
	 */
	private String valueA = "";
	private String valueB = "";
	private String valueC = "";
	private String valueD = "";
	private String valueE = "";
	private String valueF = "";
	private String valueG = "";
	private String valueH = "";
	private String valueI = "";
	private String valueJ = "";
	private String valueK = "";
	private String valueL = "";
	private String valueM = "";
	private String valueN = "";
	private String valueO = "";
	private String valueP = "";
	private String valueQ = "";
	private String valueR = "";
	private String valueS = "";
	private String valueT = "";
	private String valueU = "";
	private String valueV = "";

	/**
	 * The constructor does no work; an object is filled one setter at a time after it is created.
	 */
	public Transaction()
	{
	
	}

	/**
	 * Getters return the stored reference; String is immutable, so callers cannot change the held
	 * value through it.
	 */
	public String getValueA() {
		return valueA;
	}

	/**
	 * Setters store the reference as given, null included, and never check or trim it; a later
	 * getter returns that same value.
	 */
	public void setValueA(String _valueA) {
		this.valueA = _valueA;
	}

	public String getValueB() {
		return valueB;
	}

	public void setValueB(String _valueB) {
		this.valueB = _valueB;
	}
	
	public String getValueC() {
		return valueC;
	}

	public void setValueC(String _valueC) {
		this.valueC = _valueC;
	}

	/**
	 * Accessors are not in letter order, since E to H come before D, so look them up by name
	 * rather than by position.
	 */
	public String getValueE() {
		return valueE;
	}

	public void setValueE(String _valueE) {
		this.valueE = _valueE;
	}
	
	public String getValueF() {
		return valueF;
	}

	public void setValueF(String _valueF) {
		this.valueF = _valueF;
	}

	public String getValueG() {
		return valueG;
	}

	public void setValueG(String _valueG) {
		this.valueG = _valueG;
	}
	
	public String getValueH() {
		return valueH;
	}

	public void setValueH(String _valueH) {
		this.valueH = _valueH;
	}
	
	public String getValueD() {
		return valueD;
	}

	public void setValueD(String _valueD) {
		this.valueD = _valueD;
	}
	
	/**
	 * No accessor pair depends on another; setting one slot never changes any other.
	 */
	public String getValueI() {
		return valueI;
	}

	public void setValueI(String _valueI) {
		this.valueI = _valueI;
	}
	
	public String getValueJ() {
		return valueJ;
	}

	public void setValueJ(String _valueJ) {
		this.valueJ = _valueJ;
	}
	
	public String getValueK() {
		return valueK;
	}

	public void setValueK(String _valueK) {
		this.valueK = _valueK;
	}
	
	public String getValueL() {
		return valueL;
	}

	public void setValueL(String _valueL) {
		this.valueL = _valueL;
	}
	
	public String getValueM() {
		return valueM;
	}

	public void setValueM(String _valueM) {
		this.valueM = _valueM;
	}
	
	public String getValueN() {
		return valueN;
	}

	public void setValueN(String _valueN) {
		this.valueN = _valueN;
	}
	
	public String getValueO() {
		return valueO;
	}

	public void setValueO(String _valueO) {
		this.valueO = _valueO;
	}
	
	public String getValueP() {
		return valueP;
	}

	public void setValueP(String _valueP) {
		this.valueP = _valueP;
	}
	
	public String getValueQ() {
		return valueQ;
	}

	public void setValueQ(String _valueQ) {
		this.valueQ = _valueQ;
	}
	
	public String getValueR() {
		return valueR;
	}

	public void setValueR(String _valueR) {
		this.valueR = _valueR;
	}
	
	public String getValueS() {
		return valueS;
	}

	public void setValueS(String _valueS) {
		this.valueS = _valueS;
	}
	
	public String getValueT() {
		return valueT;
	}

	public void setValueT(String _valueT) {
		this.valueT = _valueT;
	}
	
	public String getValueU() {
		return valueU;
	}

	public void setValueU(String _valueU) {
		this.valueU = _valueU;
	}

	
}
