/*
 * Service contract for reading regions, provinces, comuni, AziendaSanitaria and ComunitaMontana
 * records, population figures and foreign states. Most lookups take a DTO or a code string as the
 * search key and return one DTO or an array of them. The interface extends WrapperControl and adds
 * its own isAlive and testResources probes. Every method that takes an argument declares
 * NoParameterException and NotCompatibleParamException beside CSIException, and all of these
 * except selElencoComStato and selLimitiAmmGenerici also declare NoElementFoundException.
 */
package it.csi.tavt.interf;

import it.csi.csi.wrapper.CSIException;
import it.csi.csi.wrapper.WrapperControl;
import it.csi.tavt.dto.AziendaSanitaria;
import it.csi.tavt.dto.Comune;
import it.csi.tavt.dto.ComunitaMontana;
import it.csi.tavt.dto.LimiteAmmGenerico;
import it.csi.tavt.dto.LimitiAmmMontani;
import it.csi.tavt.dto.Popolazione;
import it.csi.tavt.dto.Provincia;
import it.csi.tavt.dto.Regione;
import it.csi.tavt.dto.StatoEstero;
import it.csi.tavt.exception.NoElementFoundException;
import it.csi.tavt.exception.NoParameterException;
import it.csi.tavt.exception.NotCompatibleParamException;

import java.util.Date;

public interface TavtInterface extends WrapperControl {

	/**
	 * Takes no argument and declares only CSIException, so callers have a single checked exception
	 * to handle; selProvAttuali follows the same pattern.
	 */
	public abstract Regione[] selRegAttuali() throws CSIException; 
	  
	/**
	 * The Regione passed in acts as the search key, and the region's provinces come back as an
	 * array.
	 */
	public abstract Provincia[] selProvRegione(Regione regione) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException; 

	public abstract Popolazione selPopRegione(Regione regione) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException; 

	public abstract Regione selInfoRegione(Regione regione) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException; 

	public abstract Comune[] selComuniStato(Comune comune) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException;

	public abstract Provincia selInfoProvincia(Provincia provincia) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException;
 
	public abstract Provincia[] selProvAttuali() throws CSIException; 
	  
	/**
	 * The only lookup here that takes two DTOs as its key, a Comune and an AziendaSanitaria.
	 */
	public abstract AziendaSanitaria[] selAslStato(Comune comune, AziendaSanitaria asl) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException; 
	  
	public abstract AziendaSanitaria[] selAslStatoRegione(AziendaSanitaria asl) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException; 

	public abstract AziendaSanitaria selInfoAsl(AziendaSanitaria asl) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException;
  
	public abstract Comune[] selComStatoAsl(AziendaSanitaria asl) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException;
	  
	public abstract ComunitaMontana[] selComMontProvincia(Provincia provincia) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException;

	/**
	 * Takes both a ComunitaMontana and a Comune as its key.
	 */
	public abstract Comune[] selComComunita(ComunitaMontana com_montana, Comune com) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException;
	  
	public abstract LimitiAmmMontani selInfoComComunita(Comune comune) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException;

	public abstract ComunitaMontana selInfoComMontana(ComunitaMontana com_montana) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException;
	  
	public abstract LimitiAmmMontani selInfoLimAmmMontani(ComunitaMontana com_montana) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException;
  
	public abstract Comune selInfoComune(Comune com) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException;
	  
	public abstract Popolazione selPopComune(Comune com) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException;
	
	/**
	 * Unlike selComuniStato, this method does not declare NoElementFoundException, so callers have
	 * no checked not-found case to catch here.
	 */
	public abstract Comune[] selElencoComStato(Comune comune) throws CSIException, NoParameterException, NotCompatibleParamException;
	
	/**
	 * Declares only CSIException and returns a boolean, as isAlive below also does.
	 */
	public abstract boolean testResources() throws CSIException;
	
	public abstract boolean isAlive() throws CSIException;
	
	/**
	 * The Storica variant adds a reference Date to the code, while selStatoByCodIstat below takes
	 * the code alone; province and comune lookups repeat this same pairing.
	 */
	public abstract StatoEstero selStatoByCodIstatStorica(String codIstat, Date dataRiferimento) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException;
	
	public abstract StatoEstero selStatoByCodIstat(String codIstat) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException;
	
	public abstract StatoEstero selStatoByDescr(String descrizione) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException;
	
	public abstract Provincia[] selProvinceByRegione(String codIstatRegione) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException;
	
	/**
	 * A single string parameter serves for both the code and the sigla, as its name says.
	 */
	public abstract Provincia selProvinciaByCodIstatOrSiglaStorico(String codIstatOrSiglaProv, Date dataRif) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException;
	
	public abstract Provincia selProvinciaByCodIstatOrSigla(String codIstatOrSiglaProv) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException;
	
	public abstract Comune[] selComuniByProvincia(String siglaProvincia) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException;
	
	/**
	 * The key is a boxed Long, so callers can pass null; NoParameterException is declared as a
	 * possible outcome.
	 */
	public abstract Comune selComuneByIdComune(Long idComune) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException;

	/**
	 * Besides the description, it takes an int tipoRicerca whose accepted values this interface
	 * does not define.
	 */
	public abstract Comune[] selComuniByDescr(String descrizioneComune, int tipoRicerca) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException;
	
	public abstract Comune selComuneByCodIstatStorica(String codIstatComune, Date dataRif) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException;
	
	public abstract Comune selComuneByCodIstat(String codIstatComune) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException;

	/**
	 * Takes an array of LimiteAmmGenerico as input and returns an array of the same type; like
	 * selElencoComStato, it does not declare NoElementFoundException.
	 */
	public abstract LimiteAmmGenerico[] selLimitiAmmGenerici(LimiteAmmGenerico[] limitiAmmGenerici) throws CSIException, NoParameterException, NotCompatibleParamException;

}
