CREATE TABLE stato (
	cod_stato VARCHAR PRIMARY KEY,
	desc_stato VARCHAR
);

CREATE TABLE regione (
	istat_regione VARCHAR PRIMARY KEY,
	desc_regione VARCHAR,
	cod_stato VARCHAR,
	istat_capoluogo VARCHAR,
	data_start DATE,
	data_stop DATE
);

CREATE TABLE provincia (
	istat_provincia VARCHAR PRIMARY KEY,
	desc_provincia VARCHAR,
	sigla_provincia VARCHAR,
	istat_regione VARCHAR,
	istat_capoluogo VARCHAR,
	data_start DATE,
	data_stop DATE
);

CREATE TABLE comune (
	id_comune BIGINT PRIMARY KEY,
	id_comune_next BIGINT,
	id_comune_prev BIGINT,
	ro_status VARCHAR,
	data_start DATE,
	data_stop DATE,
	cod_catasto VARCHAR,
	istat_comune VARCHAR,
	desc_comune VARCHAR,
	cap VARCHAR,
	altitudine INTEGER,
	superficie_hm2 INTEGER,
	istat_zona_altimetrica VARCHAR,
	desc_zona_altimetrica VARCHAR,
	istat_provincia VARCHAR
);

CREATE TABLE popolazione (
	id_comune BIGINT,
	anno INTEGER,
	pop_maschile INTEGER,
	pop_femminile INTEGER,
	pop_totale INTEGER,
	PRIMARY KEY (id_comune, anno)
);

CREATE TABLE azienda_sanitaria (
	id_azienda BIGINT PRIMARY KEY,
	id_azienda_next BIGINT,
	id_azienda_prev BIGINT,
	data_start DATE,
	data_stop DATE,
	ro_status VARCHAR,
	regione_asl VARCHAR,
	cod_asl VARCHAR,
	denominazione_asl VARCHAR,
	indirizzo VARCHAR,
	id_comune_sede BIGINT
);

CREATE TABLE asl_comune (
	id_azienda BIGINT,
	id_comune BIGINT,
	PRIMARY KEY (id_azienda, id_comune)
);

CREATE TABLE comunita_montana (
	cod_comunita_montana VARCHAR PRIMARY KEY,
	desc_comunita_montana VARCHAR,
	desc_comunita_montana_statuto VARCHAR,
	istat_provincia VARCHAR
);

CREATE TABLE limiti_amm_montani (
	id_lim_amm_montani BIGINT PRIMARY KEY,
	id_lim_amm_montani_next BIGINT,
	id_lim_amm_montani_prev BIGINT,
	data_start DATE,
	data_stop DATE,
	superficie_tot INTEGER,
	superficie_tot_psr INTEGER,
	superficie_montana_uncem INTEGER,
	superficie_montana_psr INTEGER,
	superficie_coll INTEGER,
	superficie_pian INTEGER,
	prevalenza VARCHAR,
	presenza VARCHAR,
	cod_comunita_montana VARCHAR,
	id_comune BIGINT
);

CREATE TABLE stato_estero (
	cod_istat VARCHAR,
	descr_stato VARCHAR,
	inizio_validita DATE,
	fine_validita DATE,
	continente VARCHAR,
	status INTEGER,
	PRIMARY KEY (cod_istat, inizio_validita)
);
