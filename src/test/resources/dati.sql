INSERT INTO stato VALUES ('IT', 'Italia');
INSERT INTO regione VALUES ('01', 'Piemonte', 'IT', '001272', '1970-01-01', NULL), ('99', 'Soppressa', 'IT', NULL, '1970-01-01', '2000-01-01');
INSERT INTO provincia VALUES ('001', 'Torino', 'TO', '01', '001272', '1970-01-01', NULL),
	('004', 'Cuneo', 'CN', '01', '004078', '2000-01-01', NULL), ('904', 'Cuneo storica', 'CN', '01', NULL, '1970-01-01', '2000-01-01');
INSERT INTO comune VALUES (1, NULL, NULL, 'A', '1970-01-01', NULL, 'L219', '001272', 'Torino', '10100', 239, 13017, '5', 'Pianura', '001'),
	(2, NULL, 3, 'A', '2010-01-01', NULL, 'F335', '001156', 'Moncalieri', '10024', 219, 4753, '4', 'Collina', '001'),
	(3, 2, NULL, 'S', '1970-01-01', '2010-01-01', 'F335', '001156', 'Moncalieri vecchia', '10024', 219, 4753, '4', 'Collina', '001'),
	(4, NULL, NULL, 'A', '2000-01-01', NULL, 'D205', '004078', 'Cuneo', '12100', 534, 11987, '5', 'Pianura', '004');
INSERT INTO popolazione VALUES (1, 2020, 400, 450, 850), (1, 2021, 410, 460, 870), (2, 2021, 20, 30, 50), (4, 2019, 1, 1, 2);
INSERT INTO azienda_sanitaria VALUES (10, NULL, NULL, '2000-01-01', NULL, 'A', '01', 'ASL1', 'ASL Citta di Torino', 'Via Po 1', 1),
	(11, NULL, NULL, '2000-01-01', NULL, 'A', '01', 'ASL0', 'ASL Cuneo', 'Via Roma 2', 4);
INSERT INTO asl_comune VALUES (10, 1), (10, 2), (10, 3), (11, 4);
INSERT INTO comunita_montana VALUES ('CM2', 'Valli Torinesi', 'Statuto Valli Torinesi', '001'), ('CM1', 'Collina', 'Statuto Collina', '001');
INSERT INTO limiti_amm_montani VALUES (100, NULL, NULL, '2000-01-01', NULL, 1, 2, 3, 4, 5, 6, 'P', 'S', 'CM1', 2),
	(101, NULL, NULL, '2000-01-01', NULL, 10, 20, 30, 40, 50, 60, 'T', 'S', 'CM1', 1),
	(102, NULL, NULL, '1970-01-01', '2000-01-01', 900, 900, 900, 900, 900, 900, 'T', 'S', 'CM1', 4);
INSERT INTO stato_estero VALUES ('215', 'Francia', '1970-01-01', NULL, 'Europa', 1),
	('999', 'Stato vecchio', '1970-01-01', '1990-01-01', 'Europa', 0), ('999', 'Stato nuovo', '1990-01-01', NULL, 'Europa', 1);
